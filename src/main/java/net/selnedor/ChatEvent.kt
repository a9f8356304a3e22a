package net.selnedor

import com.solrodor.kmzs.bean.ApiResData
import com.solrodor.kmzs.bean.ChatStreamBean
import okhttp3.Response
import okhttp3.sse.EventSource

/**
 * Stream events carried over a channel. Failure may hold neither a throwable nor a response.
 */
sealed class ChatEvent {
    data class SseMessage(val id: String?, val type: String?, val data: ApiResData<ChatStreamBean>) : ChatEvent()
    data class Open(val response: Response) : ChatEvent()
    data class Failure(val t: Throwable?, val response: Response?) : ChatEvent()
    data class Closed(val eventSource: EventSource) : ChatEvent()
}
