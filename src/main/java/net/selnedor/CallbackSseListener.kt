/*
 * Adapts OkHttp server-sent-event callbacks to an optional SseCallbacks holder whose function
 * fields are skipped when null. Each data payload is parsed from JSON into
 * ApiResData<ChatStreamBean>. Only a message code of 200 reaches onEvent; other codes and parse
 * errors go to onFailure with a null response.
 */
package net.selnedor

import callback.SseCallbacks
import com.google.gson.Gson
import com.solrodor.kmzs.bean.ApiResData
import com.solrodor.kmzs.bean.ChatStreamBean
import com.solrodor.kmzs.repository.net.ParameterizedTypeImpl
import logging.Logger2
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class CallbackSseListener(private val callbacks: SseCallbacks?) : EventSourceListener() {
    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        Logger2.log("SseNetClient", "onClosed")
        callbacks?.onClosed?.invoke(eventSource)
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        super.onEvent(eventSource, id, type, data)
        try {
            // The parameterized type supplies the generic argument that erasure would lose, so
            // Gson deserializes the nested payload as ChatStreamBean.
            val dataType =
                ParameterizedTypeImpl(ApiResData::class.java, arrayOf(ChatStreamBean::class.java))
            val res: ApiResData<ChatStreamBean> = Gson().fromJson(data, dataType)
            if (res.message.code == 200) {
                callbacks?.onEvent?.invoke(eventSource, id, type, res)
            } else {
                // The exception message is just the numeric code, so 500 becomes
                // IllegalStateException("500"); the event source itself is not cancelled here.
                callbacks?.onFailure?.invoke(
                    eventSource,
                    IllegalStateException(res.message.code.toString()),
                    null
                )
            }
        } catch (e: Exception) {
            callbacks?.onFailure?.invoke(eventSource, e, null)
        }
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        Logger2.info(tag = "SseNetClient", msg = "onFailure")
        callbacks?.onFailure?.invoke(eventSource, t, response)
    }

    override fun onOpen(eventSource: EventSource, response: Response) {
        super.onOpen(eventSource, response)
        Logger2.v(tag = "SseNetClient", msg = "onOpen")
        callbacks?.onOpen?.invoke(eventSource, response)
    }

}
