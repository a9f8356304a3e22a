/*
 * Closed handler for the event stream that ignores its argument and returns Unit.
 */
package app.chat

import okhttp3.sse.EventSource

// Function1<EventSource, Unit>
class OnClosedCallback : Function1<EventSource, Unit> {
    override fun invoke(eventSource: EventSource) = Unit
}
