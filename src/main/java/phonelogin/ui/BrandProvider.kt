/*
 * Returns Build.BRAND, the device brand, each time it is invoked.
 */
package phonelogin.ui

import android.os.Build

internal object BrandProvider {
    val instance: () -> String = {
        Build.BRAND
    }
}
