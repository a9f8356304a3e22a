/*
 * Computes a pixel offset for one side of a grid divider. Fixed results come first for flagged
 * dividers and grid edges. Otherwise screenSize is split into grid.columns equal segments, counted
 * forward for TOP/BOTTOM or back from the last segment for START/END, then rounded.
 */
package divider

import androidx.annotation.Px
import gridlayout.Divider
import gridlayout.DividerSide
import gridlayout.Grid
import kotlin.math.roundToInt

class DividerOffsets {

    @Px
    fun getDividerOffset(
        grid: Grid,
        divider: Divider,
        dividerSide: DividerSide,
        @Px screenSize: Int
    ): Int {
        if (divider.isEmpty || divider.isHorizontal() || divider.isVertical() || divider.isHidden()) {
            return screenSize
        }

        val edges = grid.edges
        // Edge checks win over the segment math: TOP or START gives 0, and BOTTOM or END gives
        // screenSize.
        if ((edges.hasRowEdges && dividerSide == DividerSide.TOP)
            || (edges.hasColumnEdges && dividerSide == DividerSide.START)
        ) {
            return 0
        } else if ((edges.hasRowEdges && dividerSide == DividerSide.BOTTOM)
            || (edges.hasColumnEdges && dividerSide == DividerSide.END)
        ) {
            return screenSize
        }

        val segments: Int = when (dividerSide) {
            DividerSide.TOP -> divider.count()
            DividerSide.START -> divider.count() - 1
            DividerSide.BOTTOM -> divider.count()
            DividerSide.END -> divider.count() - 1
        }

        // Example: screenSize 1000 and 4 columns give segments of 250 and lastOffset 750; START
        // with count 2 uses 1 segment, so 750 - 250 = 500.
        val segmentSize: Float = screenSize / grid.columns.toFloat()
        val lastOffset: Float = segmentSize * (grid.columns - 1)
        val dividerOffset: Float = when (dividerSide) {
            DividerSide.TOP, DividerSide.BOTTOM -> segmentSize * segments
            DividerSide.START, DividerSide.END -> lastOffset - (segmentSize * segments)
        }

        // Example: 10 px over 4 columns is 2.5 per segment; TOP with count 1 gives 2.5, returned
        // as 2, while BOTTOM returns 3.
        val roundedDivideOffset = dividerOffset.toInt()
        // an offset exactly halfway between two pixels goes down for TOP/START and up otherwise
        if (dividerOffset == (roundedDivideOffset * 2 + 1) / 2f) {
            if (dividerSide == DividerSide.TOP || dividerSide == DividerSide.START) {
                return roundedDivideOffset
            }
            return roundedDivideOffset + 1
        }
        return dividerOffset.roundToInt()
    }
}
