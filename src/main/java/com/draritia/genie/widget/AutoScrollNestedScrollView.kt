/*
 * Scroll view that keeps following its single child to the bottom as the child grows, as long as
 * the user stays at the bottom. onScrollChanged turns following on or off depending on whether
 * more content lies below, but only while no touch is active. A drag that starts at the bottom
 * suspends following; on release, following resumes and scrolls to the end only if the view is
 * back at the bottom. Height changes are detected in onLayout and the scroll is posted for later.
 */
package com.draritia.genie.widget

import android.annotation.SuppressLint
import scroll.ScrollOnHeightChange
import scroll.ScrollToEndRunnable
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.solrodor.kmzs.R

class AutoScrollNestedScrollView(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs, DEFAULT_FLAGS) {

    /**
     * Starts true in init, so the child's growth before any scroll is followed.
     */
    private var autoScrollEnabled = false // 最终控制自动滚动的标志
    /**
     * Captured on ACTION_DOWN; touches that start above the bottom leave the flag to
     * onScrollChanged once the touch ends.
     */
    private var atBottomOnTouch = false
    private var touching = false  // 当前是否处于触摸状态

    /**
     * Compared in onLayout so a scroll is posted only when the child's height actually changes,
     * not on every layout pass.
     */
    private var lastChildHeight = 0

    // 读取“贴底”阈值（dp -> px），当前未使用
    init {
        val thresholdPx = context.resources.getDimensionPixelSize(R.dimen.dp_40)
        autoScrollEnabled = true
    }

    // onLayout：检测内容高度变化，若开启自动滚动，则在下一帧处理滚动。
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val child = getChildAt(0) ?: return
        if (child.height != lastChildHeight) {
            lastChildHeight = child.height
            if (autoScrollEnabled) {
                post(ScrollOnHeightChange(this, child))
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // 只在非触摸状态更新自动标志
        if (!touching) {
            // canScrollVertically(1) is false at the bottom, so reaching the end turns following
            // on and scrolling up turns it off.
            autoScrollEnabled = !canScrollVertically(1)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                atBottomOnTouch = !canScrollVertically(1)
            }

            MotionEvent.ACTION_MOVE -> {
                // 只有在触摸开始时已经贴底，才在移动时关闭自动滚动
                if (atBottomOnTouch) autoScrollEnabled = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                if (atBottomOnTouch) {
                    autoScrollEnabled = !canScrollVertically(1)
                    // Posted so the scroll runs after the current touch event has been handled.
                    if (autoScrollEnabled) post(ScrollToEndRunnable(this))
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    companion object {
        //默认样式属性为0
        const val DEFAULT_FLAGS = 0
    }
}
