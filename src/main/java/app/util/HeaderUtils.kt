package app.util

import android.content.Context
import com.google.gson.Gson

/**
 * 请求头与日志格式化工具
 */
object HeaderUtils {

    /** The app's identity sent with each AI request: package and version name. */
    fun buildHeaders(context: Context): Map<String, Any> {
        // Flags 0 reads only basic package info; a null versionName is sent as an empty string.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return mapOf("pkg" to context.packageName, "vn" to (info.versionName ?: ""))
    }

    fun format(value: Any?): String = Gson().toJson(value)
}
