/*
 * Sends a fixed streaming chat request built from the fragment's activity and passes each stream
 * event to StreamEventCollector for logging.
 */
package app.chat

import app.header.HeaderUtils
import logging.Logger2
import net.selnedor.ChatSession
import kotlinx.coroutines.flow.catch

class StreamChatRequest(private val owner: ChatFragment) {
    suspend fun run() {
        val ctx = owner.activity
        val params = HeaderUtils.buildParams(ctx)
        params["sessionId"] = "1906637225649709057"
        params["content"] = "请帮我写出一个c++冒泡排序的算法"
        params["model"] = "deepseek-v3"

        val headers = HeaderUtils.prepareRequest(params)
        val flow = ChatSession.streamChat(headers)
        // catch sees only upstream exceptions; it logs and emits nothing, so collection ends
        // normally instead of rethrowing.
        flow
            .catch {
                Logger2.log("debug", "flow-catch")
            }
            .collect(StreamEventCollector)
    }
}
