/*
 * Forwards debug and error messages to android.util.Log under the given tag.
 */
package app.repository

import android.util.Log

/** 仓库层日志 */
object MLog {
    fun d(tag: String, msg: String) = Log.d(tag, msg)
    fun e(tag: String, msg: String) = Log.e(tag, msg)
}
