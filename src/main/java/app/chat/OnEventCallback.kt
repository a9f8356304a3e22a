/*
 * Handles each received stream event by logging its payload data under the debug tag. The id and
 * event type go unused.
 */
package app.chat

import logging.Logger2
import com.solrodor.kmzs.bean.ApiResData
import com.solrodor.kmzs.bean.ChatStreamBean
import okhttp3.sse.EventSource

// Function4<EventSource, String?, String?, ApiResData<ChatStreamBean>, Unit>
class OnEventCallback : Function4<EventSource, String?, String?, ApiResData<ChatStreamBean>, Unit> {
    override fun invoke(eventSource: EventSource, id: String?, event: String?, apiResData: ApiResData<ChatStreamBean>) {
        // The safe call logs data:null when result is missing instead of throwing.
        Logger2.log("debug", "data:${apiResData.result?.data}")
    }
}
