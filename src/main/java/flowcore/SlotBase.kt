package flowcore

import kotlin.coroutines.Continuation

/**
 * A slot of a flow's collector table, held by one collector at a time.
 */
abstract class SlotBase<F> {
    abstract fun allocateLocked(slot: F): Boolean
    /**
     * The returned array may hold null entries; ResumeList.EMPTY serves when there are none.
     */
    abstract fun freeLocked(slot: F): Array<Continuation<Unit>?>
}
