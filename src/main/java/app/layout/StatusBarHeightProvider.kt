package app.layout

import com.talmevan.kitcommon.manager.KitCommManager
import util.StatusBarUtils

/** The status bar's height in pixels, read through the application context that KitCommManager holds. */
object StatusBarHeightProvider {
    /**
     * The height is read through appContext on every call; nothing is cached here.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int = StatusBarUtils.getStatusBarHeight(KitCommManager.appContext)
}
