/*
 * The file server on the stand-in server (/files): a PUT keeps the bytes under the request's path, a
 * GET of that path gives them back, an unknown path answers 404.
 */
package standin

import java.util.concurrent.ConcurrentHashMap

object TransferRoutes {
    val files = ConcurrentHashMap<String, ByteArray>()

    fun install() {
        // Points endpoint.* at this class loader's server again: another Robolectric sandbox may have
        // started its own server and moved the (JVM-wide) properties to it.
        val base = StandInServer.start()
        for (name in StandInServer.names) System.setProperty("endpoint.$name", "$base/$name")
        StandInServer.route("PUT /files/") { call -> files[call.path] = call.body; call.send(200, "") }
        StandInServer.route("GET /files/") { call ->
            val bytes = files[call.path]
            if (bytes == null) call.send(404, "no file") else call.send(200, bytes, "application/octet-stream")
        }
    }
}
