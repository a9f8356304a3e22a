/*
 * Turns each chat stream event into a debug log line, one per event type.
 */
package app.chat

import logging.Logger2
import app.event.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

// Logs each stream event of the debug chat request.
object StreamEventCollector : FlowCollector<ChatEvent> {
    override suspend fun emit(value: ChatEvent) {
        // Four event types are handled: data events log their result payload, and open, closed and
        // failure log only their kind.
        when (value) {
            is ChatEvent.ChatStreamOpenEvent -> Logger2.log("debug", "Open")

            is ChatEvent.ChatStreamDataEvent -> {
                // A null result logs data:null rather than throwing.
                Logger2.log("debug", "data:${value.apiRes.result?.data}")
            }

            is ChatEvent.ChatStreamClosedEvent -> Logger2.log("debug", "Closed")
            is ChatEvent.ChatStreamFailureEvent -> Logger2.log("debug", "Failure")
        }
    }
}
