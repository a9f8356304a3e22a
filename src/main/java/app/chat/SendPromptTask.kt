/*
 * Creates the chat API service and requests a new session id with a fixed prompt header,
 * discarding the result.
 */
package app.chat

import api.ChatApi
import net.selnedor.ServiceLocator

class SendPromptTask {
    suspend fun run() {
        val service = ServiceLocator.instance.create(ChatApi::class.java)

        val headers = LinkedHashMap<String, String>()
        headers["prompt"] = "hello"
        service.fetchNewSessionId(headers)
    }
}
