/*
 * Failure handler for the event stream. It ignores both the throwable and the response, so
 * failures pass silently.
 */
package app.chat

import okhttp3.Response
import okhttp3.sse.EventSource

// Function3<EventSource, Throwable?, Response?, Unit>
class OnFailureCallback : Function3<EventSource, Throwable?, Response?, Unit> {
    override fun invoke(eventSource: EventSource, t: Throwable?, response: Response?) = Unit
}
