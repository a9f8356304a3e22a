/*
 * The API servers' check of the app's request signature (net.dravetec.RequestSigner), with the same
 * setting the stand-in SecretUtils reads ("sign.secret"): SHA-1 of tk + pkg + n + ts + vn + data +
 * secret, where data is the sorted query/form "k=v&" string without pkg, tk and vn, or the lower-case
 * MD5 of a JSON body with newlines and tabs removed, or "" for multipart.
 */
package standin

import java.security.MessageDigest

object SignCheck {
    private fun hex(algo: String, text: String) =
        MessageDigest.getInstance(algo).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun isSigned(call: StandInServer.Call): Boolean {
        val q = call.query
        val type = call.header("Content-Type").orEmpty()
        val data = when {
            type.startsWith("application/json") -> hex("MD5", call.text.replace("\n", "").replace("\t", ""))
            type.startsWith("multipart/form-data") -> ""
            else -> {
                val form = if (type.startsWith("application/x-www-form-urlencoded"))
                    call.text.split('&').filter { '=' in it }.associate {
                        it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
                    } else emptyMap()
                (q + form).filterKeys { it !in setOf("pkg", "tk", "vn", "ts", "n", "signature") }
                    .filterValues { it.isNotEmpty() }.toSortedMap().entries.joinToString("") { "${it.key}=${it.value}&" }
            }
        }
        val secret = System.getProperty("sign.secret", "")
        val expected = hex("SHA-1", q["tk"].orEmpty() + q["pkg"] + q["n"] + q["ts"] + q["vn"] + data + secret)
        return q["signature"] == expected
    }
}
