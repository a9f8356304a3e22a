/*
 * Stand-in for Toaster (com.hjq.toast), which the registry does not serve: the members the app calls,
 * showing the text through Android's own Toast.
 */
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

object Toaster {
    private var app: Application? = null
    private var gravity = Gravity.BOTTOM
    private var xOffset = 0
    private var yOffset = 0

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val context = app ?: return
        val toast = { Toast.makeText(context, text, Toast.LENGTH_SHORT).apply { setGravity(gravity, xOffset, yOffset) }.show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast() else Handler(Looper.getMainLooper()).post(toast)
    }
}
