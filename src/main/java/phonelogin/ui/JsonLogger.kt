/*
 * Acts as an OkHttp logger that forwards each message to AppLog2, and as a Gson object constructor
 * that produces ArrayDeque instances. Messages arriving through log are always handled at BODY
 * level, so they are printed only while AppLog2 is enabled.
 */
package phonelogin.ui

import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// BODY 级别先把 JSON 格式化，再按行输出；其它级别直接输出
object JsonLogger : ObjectConstructor<Any>, HttpLoggingInterceptor.Logger {
    override fun log(message: String) = logJson(HttpLoggingInterceptor.Level.BODY, message)

    fun logJson(level: HttpLoggingInterceptor.Level, msg: String) {
        when (level) {
            HttpLoggingInterceptor.Level.BODY -> if (AppLog2.enabled.value) {
                var logString = msg
                try {
                    logString = if (logString.startsWith("{")) {
                        // A message starting with { or [ is parsed again and printed with a
                        // four-space indent. Invalid JSON keeps the raw text, because the
                        // exception is ignored.
                        JSONObject(logString).toString(NO_INDENT + 4)
                    } else if (logString.startsWith("[")) {
                        JSONArray(logString).toString(NO_INDENT + 4)
                    } else {
                        logString
                    }
                } catch (e: JSONException) {
                }

                // A limit of 0 means no limit. Trailing empty pieces are dropped, so a final
                // separator adds no blank log line.
                val split = Regex(AppLog2.lineSeparator).split(logString, NO_INDENT).dropLastWhile { it.isEmpty() }
                for (temp in split.toTypedArray()) {
                    AppLog2.log(temp)
                }
            }

            else -> AppLog2.log(msg)
        }
    }

    const val NO_INDENT = 0

    /**
     * Each call returns a new empty deque.
     */
    override fun construct(): Any = ArrayDeque<Any>()
}
