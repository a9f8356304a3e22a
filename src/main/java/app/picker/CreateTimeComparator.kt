/*
 * Sorts PickerInfo items newest first by createTime.
 */
package app.picker

import java.util.Comparator

internal class CreateTimeComparator : Comparator<PickerInfo> {
    override fun compare(
        lhs: PickerInfo,
        rhs: PickerInfo,
    ): Int {
        var sub = rhs.createTime - lhs.createTime
        // Clamping to -1..1 keeps the sign when narrowing to Int; a gap of 5000 gives 1.
        if (sub > 1L) sub = 1L
        if (sub < -1L) sub = -1L
        return sub.toInt()
    }
}
