/*
 * Animates a dot page indicator while a banner scrolls. On each scroll callback it narrows the
 * current dot and widens the dot being scrolled toward. It then cross-fades their colours,
 * redraws, and reports skipped pages to the subclass through onPageDeselected. lastPosition and
 * nextPosition carry the previous call's position and following dot between calls, so the
 * deselection logic depends on callbacks arriving in scroll order. onPageScrolled casts this to
 * IndicatorPageChangeHandler, so it only works on instances of that subtype.
 */
package app.subscribe.ui2

import android.widget.ImageView

/**
 * 页面变化处理器
 */
abstract class BannerPageChangeHandler {

    /**
     * Position from the previous onPageScrolled call; a value of -1 skips the deselection pass.
     */
    var lastPosition = 0
    var nextPosition = 0

    /**
     * 子类必须实现此方法处理页面取消选中事件
     */
    abstract fun onPageDeselected(position: Int)

    /**
     * 处理页面滚动
     */
    fun onPageScrolled(position: Int, positionOffset: Float) {
        val indicator = (this as IndicatorPageChangeHandler).indicator
        var adjustedOffset = positionOffset
        if (position == indicator.dots.size - 1) {
            // On the last dot, an offset of 1.0 becomes 0.9999.
            adjustedOffset -= 0.0001f
        }

        // The next dot wraps around: with 5 dots, position 4 gives next 0. With no dots, next is
        // 0.
        val next = if (indicator.dots.size == 0) 0 else (position + 1) % indicator.dots.size

        // Negative positions return here, after next is computed but before any dot is indexed.
        if (position < 0) return

        val currentDot = indicator.dots[position] as ImageView
        val nextDot = if (indicator.isInBounds(indicator.dots, next)) indicator.dots[next] as ImageView else null

        // 当前点宽度随偏移量增大而收缩
        val animatedWidth = (1 - adjustedOffset) * (indicator.dotsSize * (indicator.dotsWidthFactor - 1)) + indicator.dotsSize
        currentDot.getLayoutParams().width = animatedWidth.toInt()
        currentDot.requestLayout()

        if (nextDot != null) {
            val animatedNextWidth = indicator.dotsSize + ((indicator.dotsWidthFactor - 1) * indicator.dotsSize) * adjustedOffset
            nextDot.getLayoutParams().width = animatedNextWidth.toInt()
            nextDot.requestLayout()

            val currentDrawable = currentDot.getBackground() as BannerGradientDrawable
            val nextDrawable = nextDot.getBackground() as BannerGradientDrawable

            // Colours are animated only when the selected and normal colours differ. The current
            // dot fades from selected to normal while the next dot fades the other way.
            if (indicator.selectedDotColor != indicator.dotsColor) {
                val fromColor = indicator.selectedDotColor
                val toColor = indicator.dotsColor
                val currentColor = indicator.argbEvaluator!!.evaluate(adjustedOffset, fromColor, toColor) as Int
                val inverseColor = indicator.argbEvaluator!!.evaluate(adjustedOffset, toColor, fromColor) as Int

                nextDrawable.setColor(inverseColor)

                // In looping mode, a position at or before the pager's current position keeps the
                // current dot fully in the selected colour.
                if (indicator.looping && position <= indicator.attachedPager!!.currentPosition()) {
                    currentDrawable.setColor(indicator.selectedDotColor)
                } else {
                    currentDrawable.setColor(currentColor)
                }
            }
        }
        indicator.invalidate()

        // Moving forward from lastPosition 1 to position 3 deselects pages 1 and 2. When next
        // drops below the stored nextPosition, the pages from next+1 up to nextPosition are
        // deselected, or every page before nextPosition if next wrapped to 0.
        if (lastPosition != -1) {
            if (position > lastPosition) {
                for (i in lastPosition until position) {
                    onPageDeselected(i)
                }
            }
            if (next < nextPosition) {
                if (next == 0) {
                    for (i in 0 until nextPosition) {
                        onPageDeselected(i)
                    }
                } else {
                    onPageDeselected(nextPosition)
                    for (i in next + 1..nextPosition) {
                        onPageDeselected(i)
                    }
                }
            }
        }

        // Both values are kept for the next scroll callback's comparisons.
        lastPosition = position
        nextPosition = next
    }
}
