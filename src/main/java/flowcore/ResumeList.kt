package flowcore

import kotlin.coroutines.Continuation

/**
 * One shared zero-length array, so freeing a slot with nothing to resume allocates nothing.
 */
object ResumeList {
    /**
     * No continuations to resume.
     */
    @JvmField
    val EMPTY: Array<Continuation<Unit>?> = arrayOfNulls(0)
}
