package app.util

import android.os.SystemClock
import android.view.View

/** Taps closer together than this count as one. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * 防抖点击：间隔内的重复点击只响应一次
 */
fun View.click(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= CLICK_INTERVAL_MS) {
            last = now
            action(view)
        }
    }
}
