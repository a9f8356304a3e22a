package app.crypto

import android.util.Base64
import app.analytics.Reporter2
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a value for local storage (SessionReporter.reportUmid): AES with a key made from the app's
 * package name, Base64 text out.
 */
object CryptoUtils {
    /**
     * MD5 yields 16 bytes, so the key is AES-128; it changes only when the package name does.
     */
    @JvmStatic
    fun key(): ByteArray = MessageDigest.getInstance("MD5")
        .digest((Reporter2.appContext?.packageName ?: "").toByteArray())

    @JvmStatic
    fun encrypt(key: ByteArray, value: String?): String {
        // A null value is encrypted as empty input; NO_WRAP keeps the Base64 text on one line.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return Base64.encodeToString(cipher.doFinal((value ?: "").toByteArray()), Base64.NO_WRAP)
    }
}
