package logging

import android.util.Log

/** The chat module's log lines, through android.util.Log. */
object Logger2 {
    /**
     * log and debug both write at debug level; v writes verbose and info writes info.
     */
    fun log(tag: String, msg: String) = Log.d(tag, msg)
    fun debug(tag: String, msg: String) = Log.d(tag, msg)
    fun info(tag: String, msg: String) = Log.i(tag, msg)
    fun v(tag: String, msg: String) = Log.v(tag, msg)
}
