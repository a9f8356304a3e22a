package com.lib.banner.indictor

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of dots that follows a pager: indicator.IndicatorRunnable brings the dots in line with
 * [attachedPager] (add/remove, colours, widths) and attaches the scroller that moves them.
 */
abstract class BaseIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Subclasses add and remove entries here through addDot and removeDot.
     */
    val dots = ArrayList<ImageView>()

    /**
     * This stays null until a pager is attached, and then the dots follow it.
     */
    var attachedPager: Pager? = null

    /** Width of a dot that is not selected. */
    abstract val dotWidth: Float

    /**
     * Creates the dot view for position index.
     */
    abstract fun addDot(index: Int)

    abstract fun removeDot()

    /** Gives every dot the colour of its state. */
    abstract fun updateDots()

    /**
     * Builds the scroller that gets attached to the pager through attachScroller.
     */
    abstract fun createScroller(): Scroller

    /** The pager the dots follow. */
    interface Pager {
        val count: Int
        fun setCurrentItem(item: Int)
        fun needsScroller(): Boolean
        fun clearScroller()
        fun attachScroller(scroller: Scroller)
        fun currentPosition(): Int
    }

    /** Moves the dots as the pager scrolls. */
    interface Scroller {
        fun scrollTo(position: Int, offset: Float)
    }
}
