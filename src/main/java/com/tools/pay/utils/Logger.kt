/*
 * Logs debug messages under the tag PaySdk only while enable is true.
 */
package com.tools.pay.utils

import android.util.Log

object Logger {
    var enable = false

    fun d(msg: String) {
        if (enable) Log.d("PaySdk", msg)
    }
}
