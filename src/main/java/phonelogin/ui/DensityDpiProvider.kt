/*
 * Returns the system display density in dpi as a decimal string, read on each call.
 */
package phonelogin.ui

import android.content.res.Resources

internal object DensityDpiProvider {
    val instance: () -> String = {
        Resources.getSystem().displayMetrics.densityDpi.toString()
    }
}
