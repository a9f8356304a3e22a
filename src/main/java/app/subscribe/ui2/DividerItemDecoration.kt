/*
 * Draws a drawable divider between the items of a linear RecyclerView, in one orientation taken
 * from a StyleBackground. getItemOffsets reserves dividerSize pixels below each item (vertical) or
 * to its right (horizontal), except for the last adapter item. onDraw paints the drawable into
 * that reserved strip of each attached child. Both methods read the same orientation, divider and
 * dividerSize fields, so the painted strip lines up with the reserved space.
 */
package app.subscribe.ui2

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @description：分割线
 */
class DividerItemDecoration(background: StyleBackground) : RecyclerView.ItemDecoration() {
    private val bounds = Rect()
    /**
     * style is compared against LinearLayoutManager.VERTICAL, and any other value takes the
     * horizontal path.
     */
    private val orientation: Int = background.style
    private val divider: Drawable = background.background
    /**
     * cornerRadius is used as the divider thickness in pixels, both for the offset and for the
     * painted strip.
     */
    private val dividerSize: Int = background.cornerRadius

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (orientation == LinearLayoutManager.VERTICAL) {
            parent.getChildAdapterPosition(view)
            // Compares adapter positions, so only the final adapter item gets no gap. With no
            // adapter, itemCount is 0 and only a position of -1 matches.
            if (itemPosition == itemCount - 1) { // 如果是最后一个
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, 0, 0, dividerSize)
            }
        } else {
            if (itemPosition == itemCount - 1) { // 如果是最后一个
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, 0, dividerSize, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            // restore() below undoes the padding clip, so the clip does not affect other drawing
            // on this canvas.
            c.save()
            val left: Int
            val right: Int
            // 判断是否裁剪
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                c.clipRect(
                    left,
                    parent.paddingTop, right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                // The last attached child, counted by view index, gets no line.
                if (i != childCount - 1) {
                    val child = parent.getChildAt(i)
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // The decorated bounds include the offset from getItemOffsets, so the bottom
                    // dividerSize pixels are that gap, and adding translationY keeps the line with
                    // an animating view. For example, bottom 120, translationY 3.4 and dividerSize
                    // 2 give a strip from 121 to 123.
                    val bottom = bounds.bottom + Math.round(child.translationY)
                    val top = bottom - dividerSize
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
            }
            c.restore()
        } else {
            c.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                c.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight,
                    bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount
            // Unlike the vertical path, every attached child, the last one included, gets a strip
            // at its right edge.
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val right = bounds.right + Math.round(child.translationX)
                val left = right - dividerSize
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
            c.restore()
        }
    }

    companion object {
        val LIST_DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
