/*
 * A main-looper Handler, created on first use, for posting to the UI thread.
 */
package com.tools.pay

import android.os.Handler
import android.os.Looper

object UiHandler {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
