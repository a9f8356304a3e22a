package com.talmevan.kitcommon.base

import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.chat.main.MainChatView

abstract class ActivityView : DefaultLifecycleObserver {
    lateinit var mActivity: BaseActivity
    var viewModel: ViewModel? = null

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    open fun isImmersive(): Boolean {
        // Only the main chat screen is treated as immersive, so it is the one screen that gets no
        // bottom system-bar padding from BottomInsetsListener.
        return this is MainChatView
    }
}
