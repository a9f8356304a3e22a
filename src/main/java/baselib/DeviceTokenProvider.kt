package baselib

import android.content.Context
import java.util.UUID

/** This install's device token: made once, then kept in the app's preferences. */
object DeviceTokenProvider {
    @JvmStatic
    fun getToken(context: Context, refresh: Boolean): String {
        val prefs = context.getSharedPreferences("base_lib", Context.MODE_PRIVATE)
        val kept = prefs.getString("device_token", null)
        // With refresh set, a new token is made and replaces the kept one.
        if (kept != null && !refresh) return kept
        // A UUID without dashes is 32 hex characters; apply saves it asynchronously.
        return UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("device_token", it).apply() }
    }
}
