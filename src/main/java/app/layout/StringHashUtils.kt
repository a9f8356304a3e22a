package app.layout

import java.security.MessageDigest

/** Short hex names for files. */
object StringHashUtils {
    /**
     * The text is hashed as UTF-8 bytes. The result is always 32 lowercase hex characters.
     */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
