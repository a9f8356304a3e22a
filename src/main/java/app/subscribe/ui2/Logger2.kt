/*
 * Gates Android logging by logLevel. Each alias forwards to d, i, w or e. d, i and w log only when
 * logLevel is at or below their level, and e logs whatever the level.
 */
package app.subscribe.ui2

import android.util.Log

/** The subscribe library's log: one tag and message per line, each name at its Android level. */
object Logger2 {
    /**
     * Example: set to Log.WARN (5), d (3) and i (4) are skipped and only w and e reach the log.
     */
    @JvmStatic var logLevel = Log.DEBUG

    @JvmStatic fun d(tag: String, msg: String) { if (logLevel <= Log.DEBUG) Log.d(tag, msg) }
    @JvmStatic fun debug(tag: String, msg: String) = d(tag, msg)
    @JvmStatic fun log(tag: String, msg: String) = d(tag, msg)
    @JvmStatic fun c(tag: String, msg: String) = d(tag, msg)
    @JvmStatic fun i(tag: String, msg: String) { if (logLevel <= Log.INFO) Log.i(tag, msg) }
    @JvmStatic fun info(tag: String, msg: String) = i(tag, msg)
    @JvmStatic fun event(tag: String, msg: String) = i(tag, msg)
    @JvmStatic fun w(tag: String, msg: String) { if (logLevel <= Log.WARN) Log.w(tag, msg) }
    @JvmStatic fun warn(tag: String, msg: String) = w(tag, msg)
    @JvmStatic fun e(tag: String, msg: String) { Log.e(tag, msg) }
    @JvmStatic fun error(tag: String, msg: String) = e(tag, msg)
    @JvmStatic fun a(tag: String, msg: String) = e(tag, msg)
}
