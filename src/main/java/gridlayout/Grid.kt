package gridlayout

/**
 * A grid of items laid out in [columns], with or without edge dividers on each axis.
 */
class Grid(val columns: Int, val edges: Edges) {
    /**
     * Row edges and column edges are set separately.
     */
    class Edges(val hasRowEdges: Boolean, val hasColumnEdges: Boolean)
}
