/*
 * Resizes the content view when the visible window area shrinks or grows. On each global layout it
 * measures the visible frame and returns early if its height matches the last one stored in
 * KeyboardAwareHelper. Otherwise it takes screen height minus visible height minus status bar
 * height as the keyboard height. It then sets the content height to the screen height minus that
 * keyboard height, or to the full screen height.
 */
package app.subscribe.ui2

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import com.base.subscribe.SubInitManager

internal class KeyboardLayoutListener(
    private val owner: KeyboardAwareHelper
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val activity = owner.activity
        val r = Rect()
        val contentView = owner.contentView!!
        contentView.getWindowVisibleDisplayFrame(r)
        val visibleDeltaHeight = r.height()
        // Global layout fires often, and the requestLayout below fires it again, so an unchanged
        // height must end here.
        if (visibleDeltaHeight == owner.lastHeight) return

        val context: Context? = SubInitManager.getAppContext()
        val screenHeight: Int
        if (context != null) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wm.currentWindowMetrics.bounds.height()
            } else {
                val display = wm.defaultDisplay
                val point = Point()
                display.getRealSize(point)
                point.y
            }
        } else {
            screenHeight = 0
        }

        val heightDifference = screenHeight - visibleDeltaHeight

        var intResourceId = 0
        val wm = SubInitManager.getAppContext()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intResourceId = wm.currentWindowMetrics
                .windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
                .top
        } else {
            val resources = Resources.getSystem()
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                intResourceId = resources.getDimensionPixelSize(resourceId)
            }
        }

        val keyboardHeight = heightDifference - intResourceId
        val contentParams = owner.contentParams

        // Example: screen 2400, visible 1300 and status bar 80 give a keyboard height of 1020,
        // which is above 600, so the height becomes 1380. A gap under a quarter of the screen
        // counts as no keyboard.
        if (keyboardHeight > screenHeight / 4) {
            contentParams.height = screenHeight - keyboardHeight
        } else {
            contentParams.height = screenHeight
        }
        contentView.requestLayout()
        owner.lastHeight = visibleDeltaHeight
    }
}
