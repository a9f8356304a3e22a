package app.chat

import app.api.ChatApi
import app.sse.ServiceLocator

class SendPromptTask {
    suspend fun run() {
        val service = ServiceLocator.instance.apiFactory.create(ChatApi::class.java)

        val headers = LinkedHashMap<String, String>()
        // The prompt travels as a header entry, not in a request body.
        headers["prompt"] = "hello"
        service.send(headers)
    }
}
