/*
 * The report servers on the stand-in server: the report SDK's API under /report (/v/v app status,
 * /jinit AppLog config, /abevent promotion plan, /ibu paid-user check, /jevent AppLog events), the
 * event server /report-server/adtrack and the behaviour server /behavior/. It keeps every request it
 * receives and answers from its own state, which a test may set (the app status, the configs, a paid
 * user, or that uploads fail).
 */
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

object ReportRoutes {
    class Received(val path: String, val query: Map<String, String>, val body: JsonElement, val accepted: Boolean)

    val received = CopyOnWriteArrayList<Received>()

    /** /v/v: 0 = normal, 1 = exit, 2 = not supported, 3 = show the status page with [statusContent]. */
    @Volatile var appStatus = 0
    @Volatile var statusContent = ""
    /** /jinit: 0 = no AppLog, 1 = AppLog with [appLogKey], 2 = not decided yet. */
    @Volatile var appLogCode = 0
    @Volatile var appLogKey: String? = null
    /** /abevent: the plan's cid; 0 = no plan yet. */
    @Volatile var planId = 0
    @Volatile var paidUser = false
    /** When set, the event and behaviour servers answer 503 and keep nothing. */
    @Volatile var failUploads = false

    fun reset() {
        received.clear(); appStatus = 0; statusContent = ""; appLogCode = 0; appLogKey = null
        planId = 0; paidUser = false; failUploads = false
    }

    fun bodies(path: String): List<JsonElement> = received.filter { it.path == path && it.accepted }.map { it.body }

    fun install() {
        StandInServer.start()
        api("/report/v/v") { mapOf("type" to appStatus, "content" to statusContent) }
        api("/report/jinit") { mapOf("code" to appLogCode, "jappkey" to appLogKey) }
        api("/report/abevent") { mapOf("cid" to planId) }
        api("/report/ibu") { mapOf("result" to if (paidUser) 1 else 0, "iss" to if (paidUser) 1 else 0) }
        api("/report/jevent") { body ->
            val o = body.asJsonObject
            mapOf("status" to 1, "data" to mapOf("key" to o.get("key")?.asString, "value" to (o.get("value") ?: JsonObject())))
        }
        for (path in listOf("/report-server/adtrack", "/behavior/")) {
            StandInServer.route("POST $path") { call ->
                received += Received(call.path, call.query, call.json, !failUploads)
                if (failUploads) call.send(503, "unavailable")
                else call.send(200, StandInServer.gson.toJson(mapOf("ret" to 200, "data" to mapOf("count" to call.json.asJsonArray.size()))))
            }
        }
    }

    /** The report API's envelope: {"ret":200,"data":{...}} built from the request body and the state. */
    private fun api(path: String, data: (JsonElement) -> Any?) = StandInServer.route("POST $path") { call ->
        val body = call.json
        received += Received(call.path, call.query, body, true)
        call.send(200, StandInServer.gson.toJson(mapOf("ret" to 200, "data" to data(body))))
    }
}
