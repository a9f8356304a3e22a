package sync

object StateFlows {
    /**
     * The state of a slot that is allocated and has no waiting continuation.
     */
    @JvmField
    val EMPTY = Any()
}
