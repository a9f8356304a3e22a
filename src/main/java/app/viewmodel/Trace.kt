/*
 * Passes each message to Log.e unfiltered and returns its result.
 */
package app.viewmodel

import android.util.Log

/** ViewModel 层日志 */
object Trace {
    fun e(tag: String, msg: String) = Log.e(tag, msg)
}
