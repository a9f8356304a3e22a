/*
 * Open handler for the event stream that accepts the response and does nothing with it.
 */
package app.chat

import okhttp3.Response
import okhttp3.sse.EventSource

// Function2<EventSource, Response, Unit>
class OnOpenCallback : Function2<EventSource, Response, Unit> {
    override fun invoke(eventSource: EventSource, response: Response) = Unit
}
