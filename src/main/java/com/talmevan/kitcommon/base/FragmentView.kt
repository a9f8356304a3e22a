/*
 * Helper that a BaseFragment drives: the fragment sets mFragment, observes it on its lifecycle,
 * calls inflateBinding, and fills in viewModel and activityViewModel. It then calls the hooks
 * below when the view is ready, hidden, its visibility hint changes or it is destroyed.
 */
package com.talmevan.kitcommon.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class FragmentView<VM : ViewModel, AVM : ViewModel> : DefaultLifecycleObserver {
    lateinit var mFragment: BaseFragment
    val fragment: BaseFragment get() = mFragment
    var viewModel: VM? = null
    var activityViewModel: AVM? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    open fun onViewReady(owner: LifecycleOwner) {
        // Default: do nothing
    }

    open fun onViewDestroyed(owner: LifecycleOwner) {
        // Default: do nothing
    }

    /**
     * Not open, so unlike the two hooks above this one cannot be overridden.
     */
    fun onHiddenChanged(owner: LifecycleOwner) {
        // Default: do nothing
    }

    fun onUserVisibleHintChanged(owner: LifecycleOwner) {
        // Default: do nothing
    }

}
