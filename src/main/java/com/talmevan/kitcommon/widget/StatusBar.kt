/*
 * A transparent spacer with the height of the status bar, taken once from StatusBarHeightProvider.
 * In the layout editor, or when the provider reports 0, it uses status_bar_default_height instead.
 * onMeasure then forces that height, while the width follows the parent's spec.
 */
package com.talmevan.kitcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talmevan.kitcommon.R
import app.layout.StatusBarHeightProvider

/**
 * 状态栏占位布局，相当于真机上的如下布局 (背景为透明)
 *
 *        ------------------
 *        |                |
 *        |                |
 *        |                |
 * ----------------------------
 * | -> status_bar (相当于本布局)
 * ----------------------------
 *        |    填充布局    |
 *        ------------------
 *        | navigation_bar |
 *        ------------------
 *
 * */
class StatusBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    @Suppress("DEPRECATION")
    var statusBarHeight: Int = 0

    init {
        val defaultValue =
            context.resources.getDimensionPixelSize(R.dimen.status_bar_default_height)

        if (!isInEditMode) {
            statusBarHeight = StatusBarHeightProvider.getStatusBarHeight()
        }

        if (statusBarHeight == 0) {
            statusBarHeight = defaultValue
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An EXACTLY spec makes getDefaultSize return statusBarHeight itself, whatever height the
        // parent offers.
        val heightSpec = MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(statusBarHeight, heightSpec)
        )
    }
}
