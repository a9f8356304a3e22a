package phonelogin.ui

import android.content.Context

/** Java-style entry of isTablet. */
object DeviceUtils {
    @JvmStatic fun isTablet(context: Context) = context.isTablet()
    /** The network monitor the pay pages ask before paying. */
    @JvmStatic fun getHelper() = common.NetworkMonitorHolder.get()
}

/**
 * Any error while reading the device type counts as not a tablet.
 */
fun Context.isTablet() : Boolean {
    return try {
        DisplayUtil.deviceType(this).contains("tablet")
    }catch (e : Exception) { false }
}
