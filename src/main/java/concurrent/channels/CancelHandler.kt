package concurrent.channels

import app.coroutine.UndeliveredElements
import app.select.SelectInstance
import concurrent.CoroutineExceptions

/**
 * Hands an element that was not received over to the channel's undelivered-element handler
 * when the select clause that was about to receive it is cancelled.
 */
class CancelHandler(
    private val value: Any?,
    private val handler: ClearDialogListener<Any?>,
    private val continuation: SelectInstance<*>
): (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // The closed marker is not an element, so the handler is not called for it.
        if (value !== ChatListener.CHANNEL_CLOSED) {
            // Handler failures are caught and reported through the select's context. They are not
            // thrown from cancellation.
            val unregister = UndeliveredElements.callCatching(handler.onUndeliveredElement, value, null)
            if (unregister != null) {
                CoroutineExceptions.handle(unregister, continuation.context)
            }
        }
    }
}
