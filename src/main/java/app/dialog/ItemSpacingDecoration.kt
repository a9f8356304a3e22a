/*
 * Adds gutters of the given size between the columns and rows of a grid RecyclerView, leaving the
 * outer left, right and top edges without spacing.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 规则：
 * - 列间距：总水平间距 = spacing，每侧 spacing/2（可通过 left/right 控制）
 * - 行间距：除第一行外，每个 item 的上方添加 spacing（通过 top 控制）
 */
class ItemSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example with spanCount 3 and spacing 20: column 0 gets left 0 and right 10, column 1
        // gets 10 and 10, and column 2 gets 10 and 0, so neighbours end up 20 apart. An odd
        // spacing such as 15 gives 7 per side by integer division. With spanCount 1 the first
        // branch always wins.
        val column = position % spanCount
        // 列间距：总水平间距 = spacing，每侧 spacing/2
        when {
            column == 0 -> {
                outRect.left = 0
                outRect.right = spacing / 2
            }
            column == spanCount - 1 -> {
                outRect.left = spacing / 2
                outRect.right = 0
            }
            else -> {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
        if (position >= spanCount) {
            outRect.top = this.spacing
        }
    }
}
