/*
 * Bridges OkHttp SSE callbacks into the producer channel of ChatSession's callbackFlow. Each open,
 * data, close or failure callback becomes one ChatEvent. trySend does not suspend the OkHttp
 * callback thread, and its result is not checked, so an event that cannot be queued is dropped.
 */
package net.selnedor

import app.event.ChatEvent
import com.google.gson.Gson
import com.solrodor.kmzs.bean.ApiResData
import com.solrodor.kmzs.bean.ChatStreamBean
import com.solrodor.kmzs.repository.net.ParameterizedTypeImpl
import kotlinx.coroutines.channels.ProducerScope as ProducerChannel
import logging.Logger2
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class SseEventListener(private val channel: ProducerChannel<ChatEvent>) : EventSourceListener() {
    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        super.onEvent(eventSource, id, type, data)
        try {
            Logger2.log("SseNetClient", "receive data:$data")
            val dataType = ParameterizedTypeImpl(ApiResData::class.java, arrayOf(ChatStreamBean::class.java))
            val res: ApiResData<ChatStreamBean> = Gson().fromJson(data, dataType)
            // Code 200 emits the chunk. Any other code emits a failure whose message is the code,
            // then closes without a cause, so the flow ends normally.
            if (res.message.code == 200) {
                channel.trySend(ChatEvent.ChatStreamDataEvent(id, type, res))
            } else {
                channel.trySend(ChatEvent.ChatStreamFailureEvent(IllegalStateException(res.message.code.toString()), null))
                channel.close(null)
            }
        } catch (e: Exception) {
            // A parse error emits a failure event but leaves the channel open, so later chunks can
            // still arrive.
            channel.trySend(ChatEvent.ChatStreamFailureEvent(e, null))
        }
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
        Logger2.log("SseNetClient", "open")
        channel.trySend(ChatEvent.ChatStreamOpenEvent(response))
    }

    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        Logger2.log("SseNetClient", "close")
        channel.trySend(ChatEvent.ChatStreamClosedEvent(eventSource))
        // Closing after the closed event lets the collector finish normally.
        channel.close(null)
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        Logger2.v(tag = "SseNetClient", msg = "Throwable:$t, response:$response")
        channel.trySend(ChatEvent.ChatStreamFailureEvent(t, response))
        // Closing with t makes the collector receive t as an exception after the failure event; a
        // null t ends the flow normally.
        channel.close(t)
    }
}
