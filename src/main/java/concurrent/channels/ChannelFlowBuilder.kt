package concurrent.channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Suspends until the channel of this producer is closed, then invokes [block],
 * also when the waiting fails.
 */
public suspend fun ProducerScope<*>.awaitClosed(block: () -> Unit) {
    // Must run in the producer's own coroutine, whose Job is this scope.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Resumes when the channel closes. Cancellation throws out of the wait instead.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // block runs both on close and when the wait is cancelled or fails.
        block()
    }
}
