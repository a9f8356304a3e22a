package phonelogin.ui

import android.content.Context

/** Java-style entry of isTablet. */
object DeviceUtils {
    @JvmStatic fun isTablet(context: Context) = context.isTablet()
}

/**
 * Any error while reading the device type counts as not a tablet.
 */
fun Context.isTablet() : Boolean {
    return try {
        DisplayUtil.deviceType(this).contains("tablet")
    }catch (e : Exception) { false }
}
