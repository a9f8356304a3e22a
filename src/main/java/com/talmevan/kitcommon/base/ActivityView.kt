/*
 * Base helper that a BaseActivity drives: the activity sets mActivity, observes it on its
 * lifecycle, has it inflate the layout binding and hands it the view model. isImmersive is true
 * only for a MainChatView and decides bottom padding.
 */
package com.talmevan.kitcommon.base

import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.chat.main.MainChatView

abstract class ActivityView<VM : ViewModel> : DefaultLifecycleObserver {
    lateinit var mActivity: BaseActivity
    val activity: BaseActivity get() = mActivity
    val context: BaseActivity get() = mActivity
    fun hostActivity(): BaseActivity = mActivity
    fun owner(): BaseActivity = mActivity
    var viewModel: VM? = null

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    open fun isImmersive(): Boolean {
        return this is MainChatView
    }
}
