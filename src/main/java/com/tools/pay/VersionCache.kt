package com.tools.pay

import java.security.MessageDigest

/** The app's version name once read, and the hash that stands in for a missing device token. */
object VersionCache {
    var cached: String? = null

    /**
     * Lowercase hex of the MD5 digest of the UTF-8 bytes, always 32 characters.
     */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
