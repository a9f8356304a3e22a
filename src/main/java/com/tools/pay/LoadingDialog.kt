/*
 * Shows a wrap-content spinner dialog that can't be cancelled by back or outside touches, rotates
 * its tinted icon while visible and closes itself after 30 seconds. onStart starts the rotation
 * and posts the timeout on the shared UiHandler handler, and onStop cancels both, so each showing
 * gets a fresh timer.
 */
package com.tools.pay

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat

class LoadingDialog(context: Context) : BaseDialog(context) {

    private val animator: ObjectAnimator

    // 超时后自动关闭
    private val dismissTask: Runnable = Runnable { dismiss() }

    init {
        val iconView = ImageView(context)
        iconView.setImageResource(R.drawable.pay_sdk_loading)
        iconView.setColorFilter(ContextCompat.getColor(context, R.color.pay_color_primary))
        setContentView(iconView)

        // One full turn every 2000 ms at constant speed, repeating until onStop cancels it.
        animator = ObjectAnimator.ofFloat(iconView, View.ROTATION, 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        window?.apply {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A transparent ColorDrawable replaces the default dialog background so only the icon
            // shows.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(0)
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        animator.start()
        val uiHandler = UiHandler.handler
        // Removing first keeps one pending timeout if onStart runs again.
        uiHandler.removeCallbacks(dismissTask)
        uiHandler.postDelayed(dismissTask, 30_000)
    }

    override fun onStop() {
        super.onStop()
        animator.cancel()
        UiHandler.handler.removeCallbacks(dismissTask)
    }
}
