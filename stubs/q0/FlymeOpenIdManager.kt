/*
 * Replacement for the Meizu Flyme OpenID reader that OpenIdHelper calls (package q0 as the callers
 * name it): asks the system's content provider com.meizu.flyme.openidsdk for the OAID.
 */
package q0

import android.content.Context
import android.database.Cursor

class FlymeOpenIdManager private constructor() {
    class Result(var value: String? = null, var code: Int = 0, var expiredTime: Long = 0L, val queryArg: String = "oaid")

    /** The cached OAID and the argument the provider is asked with. */
    val oaidInfo = Result()
    private var supported: Boolean? = null

    fun isSupported(context: Context, force: Boolean): Boolean {
        if (force || supported == null) refreshSupport(context)
        return supported == true
    }

    fun refreshSupport(context: Context) {
        supported = context.packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null
    }

    companion object {
        private val instance = FlymeOpenIdManager()

        @JvmStatic
        fun getInstance() = instance

        /** Reads value, code and expired from the provider's first row. */
        @JvmStatic
        fun parseCursor(cursor: Cursor): Result {
            val r = Result()
            if (!cursor.moveToFirst()) return r
            fun col(name: String) = cursor.getColumnIndex(name).takeIf { it >= 0 }
            col("value")?.let { r.value = cursor.getString(it) }
            col("code")?.let { r.code = cursor.getInt(it) }
            col("expired")?.let { r.expiredTime = cursor.getLong(it) }
            return r
        }
    }
}
