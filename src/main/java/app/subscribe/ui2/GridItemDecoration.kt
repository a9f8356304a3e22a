/*
 * Draws divider lines between the cells of a grid RecyclerView, using a drawable, thickness and
 * orientation taken from a FinalStyleBackground. Both getItemOffsets and onDraw read the span
 * count from a GridLayoutManager or StaggeredGridLayoutManager, and neither does any work for
 * other layout managers. getItemOffsets splits each gutter so every cell gives up the same width,
 * outSize, and leaves the last row without a bottom gap. onDraw then paints the drawable over the
 * strips around each attached child.
 */
package app.subscribe.ui2

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import phonelogin.ui.DensityUtil

/**
 * @description 网格分割线
 */
class GridItemDecoration(background: FinalStyleBackground) : RecyclerView.ItemDecoration() {
    /**
     * Both defaults here are always replaced in init by the values of the background.
     */
    private var dividerSize: Int = DensityUtil.dpToPx(1)

    private var orientation = LinearLayoutManager.VERTICAL

    private val bounds = Rect()
    private val divider: Drawable?

    init {
        divider = background.background
        dividerSize = background.cornerRadius
        orientation = background.style
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no drawable this method leaves outRect untouched.
        if (divider != null) {
            var lastStartOffset = false
            var spanCount = -1
            val layoutManager = parent.layoutManager
            if (layoutManager is GridLayoutManager) {
                spanCount = layoutManager.spanCount
            } else if (layoutManager is StaggeredGridLayoutManager) {
                spanCount = layoutManager.spanCount
            }
            // outSize is the total offset each cell gives up. With dividerSize 10 and 3 spans it
            // is 10*2/3 = 6 by integer division.
            val outSize = dividerSize * (spanCount - 1) / spanCount
            // A value of -1 means the layout manager is not a grid type, so no gap is reserved.
            if (spanCount < 0) {
                outRect.set(0, 0, 0, 0)
                return
            }
            val totalNum = parent.adapter?.itemCount ?: 0
            val params = view.layoutParams as RecyclerView.LayoutParams
            val index = params.viewLayoutPosition
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Marks items in the last row. With 7 items and 3 spans, maxNum is 1 and only
                // index 6 qualifies; with 6 items, maxNum is 0 and indices 3 to 5 do.
                val maxNum = totalNum % spanCount
                lastStartOffset = if (maxNum > 0) {
                    index + 1 > totalNum / spanCount * spanCount
                } else {
                    (maxNum == 0 && index + 1 > (totalNum / spanCount - 1) * spanCount)
                }
                // With dividerSize 10, 3 spans and outSize 6, columns 0, 1 and 2 get left 0, 4 and
                // 8 and right 6, 2 and -2. Each cell loses 6 in total, and each gap sums to 10
                // (6+4, 2+8).
                outRect.left = (dividerSize - outSize) * (index % spanCount)
                outRect.top = 0
                outRect.right = outSize - outRect.left
                outRect.bottom = if (lastStartOffset) {
                    0
                } else {
                    dividerSize
                }
            } else {
                // Horizontal grids apply the same split to top and bottom, add a full dividerSize
                // to the right of every item, and have no last-row test.
                outRect.left = 0
                outRect.top = (dividerSize - outSize) * (index % spanCount)
                outRect.right = dividerSize
                outRect.bottom = outSize - outRect.top
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        if (spanCount < 0) {
            return
        }
        canvas.save()
        val outSize = dividerSize * (spanCount - 1) / spanCount
        // In both drawing paths, a cell's place in its group is taken from the child's index i
        // among the attached views.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (divider != null) {
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds)
                    // The first cell of a group gets an outSize strip along its bottom and a
                    // dividerSize strip on its right above that strip.
                    if (i % spanCount == 0) { // 第一列
                        divider?.setBounds(bounds.left, bounds.bottom - outSize, bounds.right, bounds.bottom)
                        divider?.draw(canvas)
                        divider?.setBounds(
                            bounds.right - dividerSize, bounds.top, bounds.right, bounds.bottom - outSize
                        )
                        divider?.draw(canvas)
                    } else if ((i + 1) % spanCount == 0) { // 最后一列
                        divider?.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + outSize)
                        divider?.draw(canvas)
                        divider?.setBounds(
                            bounds.right - dividerSize, bounds.top + outSize, bounds.right, bounds.bottom
                        )
                        divider?.draw(canvas)
                    } else {
                        // Middle cells get outSize/2 strips at top and bottom, with the right
                        // strip between them; for example, an outSize of 6 gives 3.
                        divider?.setBounds(bounds.left, bounds.top, bounds.right, bounds.top + outSize / 2)
                        divider?.draw(canvas)
                        divider?.setBounds(
                            bounds.left, bounds.bottom - outSize / 2, bounds.right, bounds.bottom
                        )
                        divider?.draw(canvas)
                        divider?.setBounds(
                            bounds.right - dividerSize,
                            bounds.top + outSize / 2,
                            bounds.right,
                            bounds.bottom - outSize / 2
                        )
                        divider?.draw(canvas)
                    }
                    // When the last attached child does not close its group, a strip is drawn just
                    // past its bottom edge.
                    if (i == childCount - 1 && (i + 1) % spanCount != 0) {
                        divider?.setBounds(bounds.left, bounds.bottom, bounds.right, bounds.bottom + outSize)
                        divider?.draw(canvas)
                    }
                }
            }
        } else {
            val divider = divider
            if (divider != null) {
                val childCount = parent.childCount
                // The !! makes this path throw when the RecyclerView has no adapter.
                val totalNum = parent.adapter!!.itemCount
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val position = params.viewLayoutPosition
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    var lastStartOffset = false
                    // Uses the same last-row test as getItemOffsets, so cells in that row get no
                    // bottom strip.
                    val maxNum = totalNum % spanCount
                    if (maxNum > 0) {
                        lastStartOffset = position + 1 > totalNum / spanCount * spanCount
                    } else if (maxNum == 0) {
                        lastStartOffset = position + 1 > (totalNum / spanCount - 1) * spanCount
                    }
                    if (!lastStartOffset) {
                        divider.setBounds(bounds.left, bounds.bottom - dividerSize, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    }
                    // Vertical strips match the column offsets: the first column draws outSize at
                    // its right, the last column draws outSize at its left, and middle columns
                    // draw outSize/2 on each side.
                    if (i % spanCount == 0) {
                        divider.setBounds(bounds.right - outSize, bounds.top, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    } else if ((i + 1) % spanCount == 0) {
                        divider.setBounds(bounds.left, bounds.top, bounds.left + outSize, bounds.bottom)
                        divider.draw(canvas)
                    } else {
                        divider.setBounds(bounds.left, bounds.top, bounds.left + outSize / 2, bounds.bottom)
                        divider.draw(canvas)
                        divider.setBounds(bounds.right - outSize / 2, bounds.top, bounds.right, bounds.bottom)
                        divider.draw(canvas)
                    }
                    // When the last attached child leaves its row unfilled, a strip is drawn just
                    // to its right.
                    if (i == childCount - 1 && (i + 1) % spanCount != 0) {
                        divider.setBounds(bounds.right, bounds.top, bounds.right + outSize, bounds.bottom)
                        divider.draw(canvas)
                    }
                }
            }
        }
        canvas.restore()
    }

    companion object {
        val LIST_DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
