package sync

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow

/**
 * Builds flows from callback-style producers through callbackFlow.
 */
object FlowUtils {
    /**
     * A flow whose values [block] sends into its producer's channel; the block ends with awaitClosed.
     */
    fun <T> produceFlow(block: suspend ProducerScope<T>.() -> Unit): Flow2<T> = callbackFlow(block)
}
