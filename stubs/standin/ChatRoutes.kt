/*
 * Stand-in routes of the AI chat server (https://api.example, served under /api): the model list, new
 * session ids and the answer stream. Answers are built from each request and the sessions this server
 * handed out; a test may set an error code the next call answers with.
 */
package standin

import java.util.UUID

object ChatRoutes {
    /** The models the server offers. */
    val models = mutableListOf(
        mapOf("code" to "deepseek-r1", "name" to "DeepSeek-R1", "icon" to "deepseek"),
        mapOf("code" to "gpt-4o", "name" to "GPT-4o", "icon" to "gpt"),
    )
    val sessions = mutableMapOf<String, String>()
    /** The stream requests received, newest last. */
    val asked = mutableListOf<Map<String, String>>()

    /** Test switch: the code the next new-session call fails with (9001, 9002). */
    @Volatile var sessionError: Int? = null
    /** Test switch: the code the next stream fails with (9102, 9103). */
    @Volatile var streamError: Int? = null
    /** Test switch: the pause between two chunks of a stream, in ms. */
    @Volatile var chunkDelayMs = 0L
    /** Test switch: the model list call fails as if offline. */
    @Volatile var offline = false

    fun install() {
        StandInServer.route("GET /api/api/v1/ai/chat/model/list") { if (offline) it.send(503, "offline") else it.result(models) }
        StandInServer.route("POST /api/api/v1/ai/chat/session/new") { call ->
            val prompt = call.json.asJsonObject.get("prompt")?.asString.orEmpty()
            val error = sessionError.also { sessionError = null }
            if (error != null || prompt.isBlank()) return@route call.result(null, error ?: 9001, "no session")
            val id = UUID.randomUUID().toString().replace("-", "")
            sessions[id] = prompt
            call.result(id)
        }
        StandInServer.route("POST /api/api/v1/ai/chat/completions/stream/v1") { call ->
            val body = call.json.asJsonObject.entrySet().associate { it.key to it.value.asString }
            synchronized(asked) { asked += body }
            val error = streamError.also { streamError = null } ?: if (body["sessionId"] !in sessions) 9102 else null
            val question = body["content"].orEmpty()
            call.events { send ->
                fun chunk(text: String, reasoning: Boolean, code: Int = 200) { Thread.sleep(chunkDelayMs); send(StandInServer.gson.toJson(mapOf(
                    "ret" to code, "message" to mapOf("code" to code, "messageInfo" to "", "serverTime" to 0),
                    "result" to mapOf("data" to text, "isReasoning" to reasoning, "sessionId" to body["sessionId"],
                        "model" to body["model"], "messageId" to body["messageId"])))) }
                if (error != null) return@events chunk("", false, error)
                for (word in "The question has ${question.length} characters.".split(' ')) chunk("$word ", true)
                for (word in "You asked ${body["model"]}: $question".split(' ')) chunk("$word ", false)
            }
        }
    }
}
