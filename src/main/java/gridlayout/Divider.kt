package gridlayout

/**
 * One divider of a [Grid]: its orientation, whether it is drawn, and the number of cells it counts.
 */
class Divider(
    val isEmpty: Boolean,
    private val horizontal: Boolean,
    private val vertical: Boolean,
    private val hidden: Boolean,
    private val cells: Int
) {
    /**
     * The flags are independent: a divider can be both horizontal and vertical, or neither.
     */
    fun isHorizontal(): Boolean = horizontal
    fun isVertical(): Boolean = vertical
    fun isHidden(): Boolean = hidden
    fun count(): Int = cells
}
