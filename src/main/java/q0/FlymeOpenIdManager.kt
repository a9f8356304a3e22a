package q0

import android.content.Context
import android.database.Cursor

/**
 * Flyme's OAID provider (content://com.meizu.flyme.openidsdk/): whether the device has it, the
 * cached OAID and its expiry, and the reading of the provider's answer.
 */
class FlymeOpenIdManager {
    class OaidInfo(var value: String?, var expiredTime: Long, val queryArg: String)

    class Result(val code: Int, val value: String?, val expiredTime: Long)

    private var supported: Boolean? = null
    val oaidInfo = OaidInfo(null, 0L, "oaid")

    /** Looks the provider up once; force looks again. */
    fun isSupported(context: Context, force: Boolean): Boolean {
        if (force || supported == null) refreshSupport(context)
        return supported == true
    }

    fun refreshSupport(context: Context) {
        supported = context.packageManager.resolveContentProvider(AUTHORITY, 0) != null
    }

    companion object {
        const val AUTHORITY = "com.meizu.flyme.openidsdk"
        private val instance = FlymeOpenIdManager()

        @JvmStatic
        fun getInstance() = instance

        /** Reads the first row's code, value and expiry; a missing row gives code 0. */
        @JvmStatic
        fun parseCursor(cursor: Cursor): Result {
            if (!cursor.moveToFirst()) return Result(0, null, 0L)
            val code = cursor.getColumnIndex("code").takeIf { it >= 0 }?.let { cursor.getInt(it) } ?: 0
            val value = cursor.getColumnIndex("value").takeIf { it >= 0 }?.let { cursor.getString(it) }
            val expired = cursor.getColumnIndex("expired").takeIf { it >= 0 }?.let { cursor.getLong(it) } ?: 0L
            return Result(code, value, expired)
        }
    }
}
