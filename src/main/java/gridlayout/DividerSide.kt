package gridlayout

/**
 * The side of an item a divider is drawn on.
 */
enum class DividerSide { TOP, START, BOTTOM, END }
