/*
 * Forwards debug messages to android.util.Log.d under the caller's tag.
 */
package util

import android.util.Log

object LogUtil {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
