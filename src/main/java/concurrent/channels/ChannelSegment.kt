/*
 * Holds one fixed-size block of a channel's cells and cleans a cell up when the coroutine waiting
 * in it is cancelled. Elements sit at even indices of cells, and each cell's state sits at the
 * following odd index; getState, casState, setState and setElement do that index arithmetic.
 * onCancellation reads the element and moves the state to an interrupted marker by
 * compare-and-set. It then clears the element, calls onCancelledRequest, and passes a cancelled
 * sender's element to the channel's undelivered-element handler. onCancelledRequest ends with
 * onSlotCleaned from Segment.
 */
package concurrent.channels

import app.coroutine.Segment
import app.coroutine.Symbol
import app.coroutine.UndeliveredElements
import concurrent.CoroutineExceptions
import concurrent.Waiter
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * A segment of the channel's cell array. Each cell takes two slots of [cells]:
 * the element at an even index and the cell state right after it.
 */
internal class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    val channel: ClearDialogListener<E>?,
    start: Int
) : Segment<ChannelSegment<E>>(id, prev, start) {

    /**
     * Sized at twice the segment size because each cell uses two slots: cell 5 keeps its element
     * at 10 and its state at 11.
     */
    val cells = AtomicReferenceArray<Any?>(ChatListener.SEGMENT_SIZE * 2)

    override val segmentSize: Int
        get() = ChatListener.SEGMENT_SIZE

    /**
     * An index at or beyond [ChatListener.SEGMENT_SIZE] stands for a cancelled sender,
     * a smaller one for a cancelled receiver.
     */
    override fun onCancellation(index: Int, context: CoroutineContext) {
        // Callers encode the side in the index. If the segment size were 32, index 37 would mean a
        // sender in cell 5 and index 5 a receiver in cell 5.
        val isSender = index >= ChatListener.SEGMENT_SIZE
        val slot = if (isSender) index - ChatListener.SEGMENT_SIZE else index
        @Suppress("UNCHECKED_CAST")
        val element = cells.get(slot * 2) as E
        while (true) {
            val state = getState(slot)
            when {
                state is Waiter || state is ExpandBufferWaiter -> {
                    // Only the thread that wins this CAS clears the cell and notifies. If another
                    // thread changed the state first, the loop reads it again and takes the
                    // matching branch.
                    if (casState(slot, state, if (isSender) ChatListener.INTERRUPTED_SEND else ChatListener.INTERRUPTED_RCV)) {
                        setElement(slot, null)
                        onCancelledRequest(slot, !isSender)
                        if (isSender) {
                            val onUndelivered = channel!!.onUndeliveredElement
                            if (onUndelivered != null) {
                                // The handler's exception is caught and reported through the
                                // coroutine context, so it does not propagate out of the
                                // cancellation.
                                val exception = UndeliveredElements.callCatching(onUndelivered, element, null)
                                if (exception != null) {
                                    CoroutineExceptions.handle(exception, context)
                                }
                            }
                        }
                        return
                    }
                }
                // The state is already interrupted, so only the element is cleared and, for a
                // sender, handed to the handler. onCancelledRequest is not called in this branch.
                state === ChatListener.INTERRUPTED_SEND || state === ChatListener.INTERRUPTED_RCV -> {
                    setElement(slot, null)
                    if (isSender) {
                        val onUndelivered = channel!!.onUndeliveredElement
                        if (onUndelivered != null) {
                            val exception = UndeliveredElements.callCatching(onUndelivered, element, null)
                            if (exception != null) {
                                CoroutineExceptions.handle(exception, context)
                            }
                        }
                    }
                    return
                }
                // Another party is resuming this cell; retry.
                state === ChatListener.RESUMING_BY_EB || state === ChatListener.RESUMING_BY_RCV -> continue
                // Received and buffered cells, and cells of a closed channel, are left unchanged.
                state === ChatListener.DONE_RCV || state === ChatListener.BUFFERED -> return
                state === ChatListener.CHANNEL_CLOSED -> return
                else -> throw IllegalStateException("unexpected state: $state")
            }
        }
    }

    /**
     * Retries only when compareAndSet fails while the slot still holds from. It returns false as
     * soon as another value is seen.
     */
    fun casState(index: Int, from: Any?, to: Any?): Boolean {
        val cells = this.cells
        val slot = index * 2 + 1
        while (!cells.compareAndSet(slot, from, to)) {
            if (cells.get(slot) !== from) {
                return false
            }
        }
        return true
    }

    fun getState(index: Int): Any? = cells[index * 2 + 1]

    /**
     * For a cancelled receiver of a buffered channel, waits until the buffer end has passed
     * this cell and all started buffer expansions are complete, then marks the slot as cleaned.
     */
    fun onCancelledRequest(index: Int, receiver: Boolean) {
        if (receiver) {
            val channel = this.channel!!
            // Gives the cell's position across the whole channel: with a segment size of 32, cell
            // 4 of segment 3 gives 100.
            val globalIndex = id * ChatListener.SEGMENT_SIZE + index
            if (!channel.isRendezvousOrUnlimited) {
                val bufferEnd = ClearDialogListener.bufferEndUpdater
                // Spins without pausing until the channel's buffer end has moved past this cell.
                while (bufferEnd.get(channel) <= globalIndex) {
                }
                // Polls up to EXPAND_BUFFER_COMPLETION_WAIT_ITERATIONS times for the
                // completed-expansion count, taken from the bits under the mask, to equal the
                // buffer end. The buffer end is read twice so that a concurrent move is noticed.
                var attempt = 0
                while (true) {
                    val completed = ClearDialogListener.completedExpandBuffersUpdater
                    if (attempt >= ChatListener.EXPAND_BUFFER_COMPLETION_WAIT_ITERATIONS) {
                        // Raise the pause flag so that the expansions catch up with the buffer end.
                        var current: Long
                        do {
                            current = completed.get(channel)
                        } while (!completed.compareAndSet(channel, current, 0x4000000000000000L + (current and 0x3fffffffffffffffL)))
                        while (true) {
                            val end = bufferEnd.get(channel)
                            val state = completed.get(channel)
                            val completedCount = state and 0x3fffffffffffffffL
                            val paused = (state and 0x4000000000000000L) != 0L
                            // Once the count matches a stable buffer end, a CAS loop clears the
                            // flag and the wait ends. Otherwise the flag is set again if another
                            // thread removed it.
                            if (end == completedCount && end == bufferEnd.get(channel)) {
                                var last: Long
                                do {
                                    last = completed.get(channel)
                                } while (!completed.compareAndSet(channel, last, last and 0x3fffffffffffffffL))
                                break
                            }
                            if (!paused) {
                                completed.compareAndSet(channel, state, completedCount + 0x4000000000000000L)
                            }
                        }
                        break
                    }
                    val end = bufferEnd.get(channel)
                    if (end == (completed.get(channel) and 0x3fffffffffffffffL) && end == bufferEnd.get(channel)) {
                        break
                    }
                    attempt++
                }
            }
        }
        // Runs for senders and receivers alike, after any waiting.
        onSlotCleaned()
    }

    fun setElement(index: Int, value: Any?) {
        cells.lazySet(index * 2, value)
    }

    fun setState(index: Int, value: Symbol) {
        cells.set(index * 2 + 1, value)
    }
}
