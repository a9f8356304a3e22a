/*
 * Converts dp to pixels and caches the screen density from the first context seen.
 */
package phonelogin.support

import android.content.Context
import kotlin.jvm.JvmStatic

object DimenUtils {

    var density: Float = 0f

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        if (dp <= 0) {
            return 0
        }
        if (density == 0f) {
            density = context.resources.displayMetrics.density
        }
        // Rounds to the nearest pixel: a density of 2.75 and 10 dp give 27.5 + 0.5 = 28.
        return (dp * density + 0.5f).toInt()
    }
}
