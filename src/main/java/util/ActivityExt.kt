package util

import android.app.Activity
import android.view.WindowManager

/** Leaving the result page: the screen may sleep again (generation keeps it on). */
fun Activity.clear() {
    // With no window, nothing happens.
    window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
