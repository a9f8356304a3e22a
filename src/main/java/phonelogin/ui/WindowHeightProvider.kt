/*
 * Supplies the screen height in pixels, read on each call, or 0 when PhoneLoginHelper.application
 * is not set.
 */
package phonelogin.ui

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

internal object WindowHeightProvider {
    val instance: () -> Int = {
        if (PhoneLoginHelper.application != null) {
            val windowManager = PhoneLoginHelper.application?.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // From API 30 the current window bounds are used. Earlier versions read the real
            // display size, which includes the system bar areas.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                windowMetrics.bounds.height()
            } else {
                val displayMetrics = windowManager.defaultDisplay
                val point = Point()
                displayMetrics.getRealSize(point)
                point.y
            }
        } else {
            0
        }
    }

}
