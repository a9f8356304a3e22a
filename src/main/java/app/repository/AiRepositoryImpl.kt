/*
 * Turns one chat request into a Flow of ChatEvent values streamed over server-sent events. Each
 * collection serializes the request, either as a reduced retry body or as the full params, and
 * posts it to the matching endpoint. It then opens an OkHttp event source whose listener callbacks
 * push open, data, failure and closed events into the channelFlow's channel. The listener closes
 * that channel when the stream ends, when it fails, or when a payload carries a non-200 code.
 * awaitClose then cancels the event source, so the HTTP connection lasts only as long as the
 * collection.
 */
package app.repository

import com.draritia.genie.App
import com.draritia.genie.data.model.request.AiWriteRequest
import com.draritia.genie.data.model.request.AiWriteRetryRequest
import com.google.gson.Gson
import com.solrodor.kmzs.bean.ApiResData
import com.solrodor.kmzs.bean.ChatStreamBean
import com.google.gson.reflect.TypeToken
import app.event.ChatEvent
import app.util.HeaderUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * AI聊天仓库实现
 * 基于协程Channel实现SSE流式消息管理，支持协程取消时自动关闭连接
 * 协程被取消时会自动调用SSE的cancel()方法，实现双端连接同步关闭
 *
 * @param gson Gson实例，用于JSON序列化
 */
class AiRepositoryImpl(private val gson: Gson) : ChatRepository {

    /**
     * All instances and calls share this one client. Its one-day connect and read timeouts let a
     * stream stay open through long gaps between events.
     */
    companion object {
        /**
         * SSE连接配置
         */
        private val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.DAYS)
            .readTimeout(1, TimeUnit.DAYS)
            .build()
    }

    /**
     * 流式聊天响应方法
     *
     * 这个方法的作用：将请求信息通过SSE流式传输返回给AI
     * 然后AI会给用户实时返回内容
     *
     * 此方法返回Flow流，当Flow流的协程被取消时，会自动调用SSE的cancel()方法
     *
     * @param params 请求参数
     * @param isRetry 是否为重试请求
     * @return Flow<ChatEvent> 聊天事件流
     */
    override fun streamChatResponse(params: AiWriteRequest, isRetry: Boolean): Flow<ChatEvent> {
        // The block runs again for every collector, so each collect opens its own connection. The
        // listener callbacks are plain non-suspending functions, which is why they use trySend
        // rather than send.
        return channelFlow {
            // A retry body carries only model, sessionId, messageId and retryEventId, so any other
            // field of params is left out on retry.
            val jsonBody = if (isRetry) {
                gson.toJson(
                    AiWriteRetryRequest(
                        model = params.model,
                        sessionId = params.sessionId,
                        messageId = params.messageId,
                        retryEventId = params.retryEventId,
                    )
                )
            } else {
                gson.toJson(params)
            }

            MLog.d("AIRepositoryImpl", "Request JsonBody: $jsonBody")

            // The path is chosen by the same flag as the body, so a retry body always goes to the
            // retry path. The base URL comes from the "endpoint.api" system property when it is
            // set.
            val endpoint = if (isRetry) {
                "/api/v1/ai/chat/response/retry"
            } else {
                "/api/v1/ai/chat/response"
            }

            // 构建请求并添加Header
            val request = Request.Builder().url(System.getProperty("endpoint.api", "https://api.example") + endpoint)
                .apply {
                    // Headers are rebuilt from the application context for every request, and each
                    // value is added through toString.
                    val headers = HeaderUtils.buildHeaders(App.application)
                    headers.forEach { (name, value) ->
                        addHeader(name, value.toString())
                    }
                }.post(jsonBody.toRequestBody("application/json".toMediaType())).build()

            // 创建SSE连接
            val eventSource = RealEventSource(request, object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    MLog.d("AIRepositoryImpl", "open-SystemTime:${System.currentTimeMillis()}")
                    // The open event carries the raw Response, so collectors can read its status
                    // and headers before any data arrives.
                    trySend(ChatEvent.ChatStreamOpenEvent(response))
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    super.onEvent(eventSource, id, type, data)
                    // Each event's data is parsed on its own. A parse exception emits a failure
                    // event but leaves the channel open, so later events still reach the
                    // collector.
                    try {
                        MLog.d("AIRepositoryImpl", "receive data:$data")
                        // A new Gson is built for each event instead of reusing the injected one;
                        // TypeToken supplies the generic type
                        // ApiResData<ChatStreamBean> that erasure would otherwise lose.
                        val apiData = Gson().fromJson(
                            data, TypeToken.getParameterized(
                                ApiResData::class.java,
                                ChatStreamBean::class.java
                            ).type,
                        ) as ApiResData<ChatStreamBean>
                        // Only a message code of exactly 200 is forwarded as data. For example,
                        // code 401 emits a failure holding IllegalStateException("401") and then
                        // closes the channel.
                        if (apiData.message.code == 200) {
                            trySend(ChatEvent.ChatStreamDataEvent(id, type, apiData))
                        } else {
                            trySend(
                                ChatEvent.ChatStreamFailureEvent(
                                    IllegalStateException(apiData.message.code.toString()),
                                    null
                                )
                            )
                            // Closing without a cause ends the flow normally instead of throwing
                            // to the collector, so this error is reported only through the failure
                            // event. The close also triggers awaitClose, which cancels the event
                            // source.
                            close(cause = null)
                        }
                    } catch (ex: Exception) {
                        trySend(ChatEvent.ChatStreamFailureEvent(ex, null))
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                    MLog.d("AIRepositoryImpl", "close-SystemTime:${System.currentTimeMillis()}")
                    // The closed event is sent before the channel closes, because nothing can be
                    // sent after close.
                    trySend(ChatEvent.ChatStreamClosedEvent(eventSource))
                    close(cause = null)
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    super.onFailure(eventSource, t, response)
                    MLog.e("AIRepositoryImpl", "Throwable:$t, response:$response")
                    trySend(ChatEvent.ChatStreamFailureEvent(t, response))
                    // When t is not null, the collector receives the failure event and then the
                    // flow completes with t thrown. When t is null, the flow ends normally.
                    close(cause = t)
                }
            })

            // 建立SSE连接
            eventSource.connect(httpClient)

            // 协程被取消时清理资源并释放连接
            awaitClose {
                // awaitClose suspends until the channel is closed by a callback or the collector
                // is cancelled. This cancel runs in both cases and stops the underlying HTTP call.
                eventSource.cancel()
            }
        }
    }
}
