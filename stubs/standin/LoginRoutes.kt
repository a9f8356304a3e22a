/*
 * Stand-in for the app's login server (https://login.example, served under /login): one-key login with the
 * number-auth token (type 7), SMS code sending (type 8) and login with the code it sent (type 8), and the
 * logged-in user's info. A device (its "adid" header) is logged in after a successful login. Answers use the
 * app's envelope {"message":{"code","messageInfo"}}: 200 ok, 401 + "H4002" when a code is asked again within
 * a minute, 400 for a wrong token or code.
 */
package standin

import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

object LoginRoutes {
    private const val RESEND_MS = 60_000L

    /** The SMS codes sent, by phone number: what the phone's inbox would show. */
    val sentCodes = ConcurrentHashMap<String, String>()
    /** When the last code went to each number (a test may age it). */
    val sentAt = ConcurrentHashMap<String, Long>()
    /** Logged-in phone number by device id. */
    val sessions = ConcurrentHashMap<String, String>()
    /** Every login request received, "type:phone". */
    val logins = mutableListOf<String>()

    fun install() {
        StandInServer.route("POST /login/api/v1/user/send/login/sms") { call -> sendSms(call) }
        StandInServer.route("POST /login/api/v1/user/login") { call -> login(call) }
        StandInServer.route("GET /login/api/v1/user/info") { call ->
            val phone = sessions[call.header("adid").orEmpty()]
            if (phone == null) call.result(null, 401, "not logged in")
            else call.result(mapOf("id" to phone.hashCode().toString(), "phone" to phone.replaceRange(3, 7, "****")))
        }
    }

    /** Forgets codes, sessions and logins (tests start from a fresh server state). */
    fun reset() {
        sentCodes.clear(); sentAt.clear(); sessions.clear(); synchronized(logins) { logins.clear() }
    }

    private fun sendSms(call: StandInServer.Call) {
        val phone = call.json.asJsonObject.get("phoneNumber")?.asString.orEmpty()
        val now = System.currentTimeMillis()
        when {
            call.query["type"] != "8" || !phone.matches(Regex("1\\d{10}")) -> call.result(null, 400, "bad request")
            now - (sentAt[phone] ?: 0L) < RESEND_MS -> call.result(null, 401, "H4002")
            else -> {
                sentCodes[phone] = Random.nextInt(100000, 1000000).toString()
                sentAt[phone] = now
                call.result(null)
            }
        }
    }

    private fun login(call: StandInServer.Call) {
        val body = call.json.asJsonObject
        val phone = when (call.query["type"]) {
            "7" -> body.get("accessToken")?.asString?.removePrefix("standin-onekey-")?.takeIf { it.matches(Regex("1\\d{10}")) }
            "8" -> body.get("phoneNumber")?.asString?.takeIf { sentCodes[it] != null && sentCodes[it] == body.get("verifyCode")?.asString }
            else -> null
        }
        synchronized(logins) { logins += "${call.query["type"]}:$phone" }
        if (phone == null) return call.result(null, 400, "login failed")
        sentCodes.remove(phone)
        sessions[call.header("adid").orEmpty()] = phone
        call.result(mapOf("phone" to phone))
    }
}
