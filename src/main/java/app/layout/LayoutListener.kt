/*
 * Resizes the activity's content view when the soft keyboard appears or disappears, so that the
 * content fits in the space above the keyboard. Global layout callbacks drive it, and the holder
 * supplies the view, its params and the last measured visible height.
 */
package app.layout

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.WindowMetrics
import com.talmevan.kitcommon.manager.KitCommManager

class LayoutListener(private val holder: KeyboardLayoutState) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            holder.apply {
                val currentActivity = activity
                val displayFrame = Rect()
                // 非全面屏尺寸：屏幕可见区域不包含导航栏
                contentView!!.getWindowVisibleDisplayFrame(displayFrame)

                // 与上次高度不同时触发调整
                val displayHeight = displayFrame.bottom - displayFrame.top
                // requestLayout below triggers another global layout, and because the new height
                // is recorded afterwards, that pass sees no change and the listener does not loop.
                if (displayHeight != lastVisibleHeight) {
                    // 真实屏幕高度，取不到上下文时为 0
                    val context = KitCommManager.appContext
                    val realScreenHeight = if (context != null) {
                        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        // From API 30 the window's current bounds give the full height; older
                        // versions read the display's real size, which includes the system bars.
                        if (Build.VERSION.SDK_INT >= 30) {
                            val currentWindowMetrics: WindowMetrics = manager.currentWindowMetrics
                            currentWindowMetrics.bounds.height()
                        } else {
                            val point = Point()
                            manager.defaultDisplay.getRealSize(point)
                            point.y
                        }
                    } else {
                        0
                    }

                    // 键盘高度为真实屏幕高度 - 可见区域高度 - 状态栏高度
                    val keyboardHeight = realScreenHeight - displayHeight - StatusBarHeightProvider.getStatusBarHeight()
                    /**
                     * 键盘高度超过屏幕高度的四分之一时视为键盘显示
                     * - 键盘显示：内容高度减去键盘高度
                     * - 键盘隐藏：恢复为屏幕高度
                     */
                    if (keyboardHeight > realScreenHeight / 4) {
                        // Example: real height 2400, visible 1500 and status bar 100 give a
                        // keyboard of 800, which is above 600, so the height becomes 1600; with
                        // the keyboard closed and 2300 visible, the keyboard is 0 and the height
                        // returns to 2400.
                        layoutParams.height = realScreenHeight - keyboardHeight
                    } else {
                        layoutParams.height = realScreenHeight
                    }
                    contentView!!.requestLayout()
                    lastVisibleHeight = displayHeight
                }
            }
        }
    }
