package app.subscribe.ui2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Holds a coroutine body and its two callbacks: the request, what runs with its result, and what
 * runs on an error (the `request { } onSuccess { } onError { }` blocks of a launch).
 */
class LambdaHolder {
    var suspendLambda: (suspend () -> Any?)? = null
    var firstLambda: ((Any?) -> Unit)? = null
    var secondLambda: ((Throwable) -> Unit)? = null

    fun request(block: suspend () -> Any?) { suspendLambda = block }
    fun onSuccess(block: (Any?) -> Unit) { firstLambda = block }
    fun onError(block: (Throwable) -> Unit) { secondLambda = block }

    /** Runs the request on [context], then the success callback with its result. */
    suspend fun execute(context: CoroutineContext) {
        val res = withContext(context) { suspendLambda?.invoke() }
        firstLambda?.invoke(res)
    }
}
