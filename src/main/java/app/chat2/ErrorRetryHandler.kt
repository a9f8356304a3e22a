/*
 * Ends a session after a thrown error. It stops streaming, finishes with the retry text under
 * state 6, and reports a failure event built from the error's cause.
 */
package app.chat2

import app.layout.DrawableUtils
import com.solrodor.kmzs.R
import app.event.ChatEvent

class ErrorRetryHandler(
    private val session: SessionRepository,
    private val callback: SessionListener?,
) {

    suspend fun handle(error: Throwable) {
        session.isStreaming = false
        val errorMsg = DrawableUtils.getString(R.string.string_retry_info)
        session.finishWithText(errorMsg, 6)
        callback?.onStreamFailure(
            session,
            ChatEvent.ChatStreamFailureEvent(error.cause, null)
        )
    }
}
