/*
 * Registered under CoroutineExceptionHandler's key, so a scope holding this element passes every
 * uncaught failure to the callback; the context argument is not used.
 */
package app.subscribe.ui2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Hands a coroutine's uncaught exception to [onError]. */
class ExceptionHandlerContext(private val onError: (Throwable) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError(exception)
    }
}
