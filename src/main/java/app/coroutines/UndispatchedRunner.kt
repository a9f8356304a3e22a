/*
 * Runs a suspending block at once on the caller's thread and maps the outcome onto the completion
 * job. A suspension passes straight through. Otherwise completeWith decides whether to report
 * suspension, rethrow a failure or return the wrapped state.
 */
package app.coroutines

import app.job.FailedResult
import app.job.SuspendResults
import app.scope.ScopedJob
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object UndispatchedRunner {

    // Runs the block right away and completes the job with its result, unless the block suspended
    @Suppress("UNCHECKED_CAST")
    fun runWithCompletion(
        completion: ScopedJob,
        receiver: ScopedJob,
        block: suspend ScopedJob.() -> Any?
    ): Any? {
        // The cast calls the block as a plain function, with completion as its continuation.
        val result = try {
            (block as (ScopedJob, ScopedJob) -> Any?).invoke(receiver, completion)
        } catch (e: Throwable) {
            // Thrown errors become a FailedResult, so completeWith records them like any other
            // result.
            FailedResult(e, false)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

        val state = completion.completeWith(result)
        // The marker state means the job cannot finish yet, so the caller must treat this as
        // suspended.
        if (state === SuspendResults.marker) return COROUTINE_SUSPENDED
        if (state is FailedResult) throw state.cause
        return SuspendResults.wrap(state)
    }
}
