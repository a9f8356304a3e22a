/*
 * Defines the closed set of events one streamed chat request can emit: a parsed data chunk, the
 * connection opening, a failure with optional cause and response, and the stream closing.
 */
package app.event

import com.solrodor.kmzs.bean.ApiResData
import com.solrodor.kmzs.bean.ChatStreamBean
import okhttp3.Response
import okhttp3.sse.EventSource

sealed class ChatEvent {
    data class ChatStreamDataEvent(val id: String?, val type: String?, val apiRes: ApiResData<ChatStreamBean>) : ChatEvent()
    data class ChatStreamOpenEvent(val response: Response) : ChatEvent()
    data class ChatStreamFailureEvent(val cause: Throwable?, val response: Response?) : ChatEvent()
    data class ChatStreamClosedEvent(val eventSource: EventSource) : ChatEvent()
}
