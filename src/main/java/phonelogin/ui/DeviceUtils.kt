package phonelogin.ui

import android.content.Context
import app.subscribe.ui2.LazyHolder

fun getHelper() = LazyHolder.INSTANCE

/**
 * Any error while reading the device type counts as not a tablet.
 */
fun Context.isTablet() : Boolean {
    return try {
        DisplayUtil.deviceType(this).contains("tablet")
    }catch (e : Exception) { false }
}
