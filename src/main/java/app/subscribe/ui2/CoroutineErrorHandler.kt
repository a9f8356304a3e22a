/*
 * Coroutine exception handler that passes each uncaught exception to the holder's second lambda.
 * It is keyed as CoroutineExceptionHandler, so it can be added to a coroutine context.
 */
package app.subscribe.ui2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler constructor(
    val lambdaHolder: LambdaHolder
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // When secondLambda is null, nothing is done with the exception.
        lambdaHolder.secondLambda?.invoke(exception)
    }
}
