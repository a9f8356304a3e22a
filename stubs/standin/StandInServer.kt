/*
 * Stand-in for the servers the app talks to (the AI server, the app's backend, the video-link parser, the pay,
 * login and report servers), which can't be had here. One small HTTP server on a loopback port; each server the
 * app names is a path prefix on it ("/api" for https://api.example, "/backend", "/pay", ...). It answers from
 * the requests it is given and the state it keeps, with no canned answers. The app reads each base URL from the
 * system property "endpoint.<name>", falling back to the host its code names; start() points them here.
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object StandInServer {

    /** The servers the app names, each served under its own path prefix. */
    val names = listOf("api", "backend", "parser", "pay", "login", "report", "report-server", "behavior", "files")

    private var server: HttpServer? = null
    private val routes = mutableListOf<Pair<String, (Call) -> Unit>>()
    val gson = Gson()

    /** Starts the server once and points every endpoint.<name> property at it; returns its base URL. */
    @Synchronized
    fun start(): String {
        // A Robolectric sandbox (its own class loader) has its own server; the endpoint properties are
        // JVM-wide, so each start points them at this loader's server again.
        server?.let { s -> for (name in names) System.setProperty("endpoint.$name", "${base(s)}/$name"); return base(s) }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.executor = Executors.newCachedThreadPool()
        s.createContext("/") { ex -> dispatch(ex) }
        s.start()
        server = s
        for (name in names) System.setProperty("endpoint.$name", "${base(s)}/$name")
        return base(s)
    }

    private fun base(s: HttpServer) = "http://127.0.0.1:${s.address.port}"

    /** Serves every request whose "METHOD /path" starts with [prefix], e.g. "POST /api/api/v1/ai/chat/response". */
    @Synchronized
    fun route(prefix: String, handler: (Call) -> Unit) {
        routes.removeAll { it.first == prefix }
        routes += prefix to handler
        routes.sortByDescending { it.first.length }
    }

    private fun dispatch(ex: HttpExchange) {
        val call = Call(ex)
        val key = "${ex.requestMethod} ${ex.requestURI.path}"
        val handler = synchronized(this) { routes.firstOrNull { key.startsWith(it.first) }?.second }
        try {
            if (handler == null) call.send(404, "no route for $key")
            // the parser and the backend refuse a request not signed as SignCheck checks, each in its own envelope
            else if (call.path.startsWith("/parser/") && !SignCheck.isSigned(call))
                call.send(200, gson.toJson(mapOf("ret" to 401, "message" to "bad signature")))
            else if (call.path.startsWith("/backend/") && !SignCheck.isSigned(call)) call.result(null, 401, "bad signature")
            else handler(call)
        } catch (e: Exception) {
            runCatching { call.send(500, e.toString()) }
        } finally {
            ex.close()
        }
    }

    class Call(val exchange: HttpExchange) {
        val path: String = exchange.requestURI.path
        val body: ByteArray by lazy { exchange.requestBody.readBytes() }
        val text: String get() = String(body, Charsets.UTF_8)
        val json: JsonElement get() = JsonParser.parseString(text.ifEmpty { "{}" })
        val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        fun send(code: Int, body: String, type: String = "application/json; charset=utf-8") =
            send(code, body.toByteArray(Charsets.UTF_8), type)

        fun send(code: Int, bytes: ByteArray, type: String) {
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        }

        /** The app's envelope: {"message":{"code","messageInfo","serverTime"},"result":...}. */
        fun result(result: Any?, code: Int = 200, info: String = "") = send(200, gson.toJson(mapOf(
            "ret" to code, "serverTime" to System.currentTimeMillis(),
            "message" to mapOf("code" to code, "messageInfo" to info, "serverTime" to System.currentTimeMillis()),
            "result" to result)))

        /** Starts a server-sent event stream; each event is one "data:" line; the stream ends when the handler returns. */
        fun events(block: ((String) -> Unit) -> Unit) {
            exchange.responseHeaders.set("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            val out = exchange.responseBody
            block { data ->
                out.write("data: $data\n\n".toByteArray(Charsets.UTF_8))
                out.flush()
            }
            out.close()
        }
    }
}
