/*
 * Base fragment that delegates to a FragmentView from provideView. onCreate links and registers
 * the view. onCreateView inflates its binding and fills in both view models. onViewCreated pads
 * the root once for the bottom system bar, then calls onViewReady. Later hide, visibility-hint and
 * view-destroy events are forwarded. Getters cast the private binding and view model to whatever
 * type the caller asks for.
 */
package com.talmevan.kitcommon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.choice.ChatHistoryFragment

abstract class BaseFragment : Fragment(), FragmentContract {

    private var _viewBinding: ViewBinding? = null
    private var _viewModel: ViewModel? = null
    private var _activityViewModel: ViewModel? = null

    /**
     * The cast is unchecked, so a wrong type argument surfaces as a ClassCastException only where
     * the result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <VB : ViewBinding> getViewBinding(): VB = _viewBinding as VB

    @Suppress("UNCHECKED_CAST")
    open fun <VM : ViewModel> getViewModel(): VM = _viewModel as VM

    protected lateinit var fragmentView: FragmentView<ViewModel, ViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        fragmentView = provideView() as FragmentView<ViewModel, ViewModel>
        if (fragmentView == null) {
            throw Throwable("Must provide FragmentView instance,please create Object implements FragmentView!")
        }
        fragmentView.mFragment = this
        lifecycle.addObserver(this.fragmentView)

    }

    /**
     * Order matters: binding first, then the fragment view model, then the activity one. Both are
     * pushed into fragmentView before the root is returned, so onViewReady already sees them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _viewBinding = fragmentView.inflateBinding(inflater, container)
        _viewModel = bindViewModel()
        _activityViewModel = bindActivityViewModel()

        fragmentView.viewModel = _viewModel
        fragmentView.activityViewModel = _activityViewModel

        return _viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentView.onViewDestroyed(this)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentView.onHiddenChanged(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _viewBinding?.root?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
                ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
                val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                if (fragmentView !is ChatHistoryFragment) {
                    v.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        systemBarsInsets.bottom + rootView.paddingBottom,
                    )
                }

                windowInsets
            }
        }
        fragmentView.onViewReady(this)


    }

    /**
     * The default null leaves activityViewModel null in the FragmentView.
     */
    open fun bindActivityViewModel(): ViewModel? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // May be called before onCreate, when the view helper is not assigned yet
        if (this::fragmentView.isInitialized) {
            fragmentView.onUserVisibleHintChanged(this)
        }

    }
}
