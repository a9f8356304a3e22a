/*
 * Runs InvokeCallbackSuspend for the callback set on the given context. Back on the caller's
 * context, it passes a non-null result to cancelHandler if one is set.
 */
package phonelogin.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun CoroutineScope.resultDispatcher(
    context: CoroutineContext,
    callback: LoginCallbackSet
) {
    val result = withContext(context) { InvokeCallbackSuspend(callback).run() }
    if (result != null) {
        val onResult = callback.cancelHandler
        if (onResult != null) {
            onResult(result)
        }
    }
}
