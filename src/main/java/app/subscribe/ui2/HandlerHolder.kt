package app.subscribe.ui2

import android.os.Handler
import android.os.Looper

/** The subscribe pages' main-thread handler (countdown ends, delayed list refreshes). */
object HandlerHolder {
    /**
     * Built on first use; posted work always runs on the main thread.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
