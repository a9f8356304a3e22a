/*
 * Bridges coroutine failures to a plain callback: placed in a coroutine context under the
 * CoroutineExceptionHandler key, it hands each exception it is given to onError.
 */
package phonelogin.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Hands a coroutine's uncaught exception to [onError]. */
class UiErrorHandler(private val onError: (Throwable) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError(exception)
    }
}
