package app.header

import android.content.Context
import com.google.gson.Gson

/** The parameters every chat request carries, and the JSON body built from them. */
object HeaderUtils {
    /**
     * linkedMapOf keeps insertion order, so the JSON lists pkg, vn and ts in that order.
     * versionName can be null.
     */
    fun buildParams(context: Context): MutableMap<String, String?> = linkedMapOf(
        "pkg" to context.packageName,
        "vn" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        "ts" to System.currentTimeMillis().toString(),
    )

    fun prepareRequest(params: Map<String, String?>): String = Gson().toJson(params)
}
