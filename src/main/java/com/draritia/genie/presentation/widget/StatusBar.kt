/*
 * Spacer view whose height is fixed to the system status bar height, with a dimension resource as
 * fallback. The height is resolved once at construction. onMeasure then forces that height
 * whatever the parent asks, while the width follows the usual default rules.
 */
package com.draritia.genie.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talmevan.kitcommon.R
import util.StatusBarUtils

class StatusBar(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    private var statusBarHeight = 0

    init {
        val defaultHeight = context.resources.getDimensionPixelSize(
            R.dimen.status_bar_default_height
        )

        // The layout editor preview takes the resource value instead of asking StatusBarUtils.
        if (isInEditMode) {
            statusBarHeight = defaultHeight
        } else {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
            // A reported height of 0 also falls back to the resource value.
            if (statusBarHeight == 0) {
                statusBarHeight = defaultHeight
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An EXACTLY spec makes getDefaultSize return statusBarHeight unchanged, e.g. 72 px stays
        // 72 whatever heightMeasureSpec the parent passed.
        val finalMeasureSpec = MeasureSpec.makeMeasureSpec(
            statusBarHeight,
            MeasureSpec.EXACTLY
        )

        // Width comes from the parent spec's size for AT_MOST and EXACTLY, and from the suggested
        // minimum for UNSPECIFIED.
        val width = getDefaultSize(
            suggestedMinimumWidth, widthMeasureSpec
        )
        val height = getDefaultSize(
            statusBarHeight, finalMeasureSpec
        )
        setMeasuredDimension(width, height)
    }

}
