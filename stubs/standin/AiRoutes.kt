/*
 * Stand-in routes for the AI server (https://api.example, prefix /api) and the moderation route of the app's
 * backend (https://backend.example, prefix /backend). The SSE answer is built from the request: the reasoning
 * chunk names the business code and options, the answer chunks carry the content and the options, each a
 * "data:" line of ApiResData<ChatStreamBean>; the stream ends by closing. Moderation finds the words of the
 * list the test gives it.
 */
package standin

import com.google.gson.JsonObject
import java.util.UUID

object AiRoutes {

    /** Words the moderation route reports when a text contains them (a test sets the list). */
    @Volatile
    var sensitiveWords: List<String> = emptyList()

    /** The bodies the AI routes received, newest last. */
    val received = mutableListOf<JsonObject>()

    /** Answer chunks of each session, so that a retry can go on after the event it names. */
    private val sessions = mutableMapOf<String, List<String>>()

    fun install() {
        StandInServer.route("POST /api/api/v1/ai/chat/response/retry") { call -> retry(call) }
        StandInServer.route("POST /api/api/v1/ai/chat/response") { call -> respond(call) }
        StandInServer.route("POST /backend/api/v1/content/moderation") { call -> moderate(call) }
    }

    private fun respond(call: StandInServer.Call) {
        val body = call.json.asJsonObject
        synchronized(received) { received += body }
        val content = body.get("content")?.asString.orEmpty()
        val model = body.get("model")?.asString.orEmpty()
        if (content.isBlank()) {
            call.events { send -> send(event(400, "content is empty", 1, "", "", false, model)) }
            return
        }
        val options = body.getAsJsonObject("inputParams")?.entrySet()?.joinToString(", ") { "${it.key}=${it.value.asString}" }.orEmpty()
        val code = body.get("businessCode")?.asString.orEmpty()
        val answer = ("$content\n" + if (options.isEmpty()) "" else "($options)").split(Regex("(?<=\\s)")).filter { it.isNotEmpty() }
        val sessionId = UUID.randomUUID().toString()
        val messageId = UUID.randomUUID().toString()
        synchronized(sessions) { sessions[sessionId] = answer }
        call.events { send ->
            send(event(200, "thinking about $code $options", 1, sessionId, messageId, true, model))
            answer.forEachIndexed { i, chunk -> send(event(200, chunk, i + 2, sessionId, messageId, false, model)) }
        }
    }

    /** Goes on after retryEventId, starting with that event again (the client drops the repeat). */
    private fun retry(call: StandInServer.Call) {
        val body = call.json.asJsonObject
        synchronized(received) { received += body }
        val sessionId = body.get("sessionId")?.asString.orEmpty()
        val answer = synchronized(sessions) { sessions[sessionId] }
        val model = body.get("model")?.asString.orEmpty()
        if (answer == null) {
            call.events { send -> send(event(404, "no such session", 1, sessionId, "", false, model)) }
            return
        }
        val from = (body.get("retryEventId")?.asInt ?: 1).coerceAtLeast(2)
        val messageId = body.get("messageId")?.asString.orEmpty()
        call.events { send ->
            for (id in from until answer.size + 2) send(event(200, answer[id - 2], id, sessionId, messageId, false, model))
        }
    }

    private fun event(code: Int, data: String, id: Int, sessionId: String, messageId: String, reasoning: Boolean, model: String) =
        StandInServer.gson.toJson(mapOf(
            "ret" to code, "serverTime" to System.currentTimeMillis(),
            "message" to mapOf("code" to code, "messageInfo" to if (code == 200) "" else data, "serverTime" to 0),
            "result" to mapOf("data" to if (code == 200) data else "", "eventId" to id, "sessionId" to sessionId,
                "messageId" to messageId, "isReasoning" to reasoning, "isReference" to false, "isEnd" to false,
                "model" to model, "references" to emptyList<Any>())))

    private fun moderate(call: StandInServer.Call) {
        val text = call.json.asJsonObject.get("text")?.asString.orEmpty()
        val details = sensitiveWords.filter { it.isNotEmpty() && text.contains(it) }.map { word ->
            val at = text.indexOf(word)
            mapOf("suggestion" to "block", "label" to "sensitive", "confidence" to 1.0,
                "segments" to listOf(mapOf("segment" to word, "position" to listOf(at, at + word.length))))
        }
        val suggestion = if (details.isEmpty()) "pass" else "block"
        call.result(mapOf("suggestion" to suggestion, "label" to if (details.isEmpty()) "normal" else "sensitive", "details" to details))
    }
}
