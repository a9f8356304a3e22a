/*
 * Converts sizes using the system display metrics and sets window insets handling. Conversions do
 * not depend on a particular activity, except getScreenHeight.
 */
package phonelogin.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Sizes in pixels and window set-up for the login pages.
 */
object DisplayUtil {
    @JvmStatic fun dp2px(dp: Float): Int = dpToPx(dp)
    /**
     * Uses the system resources' metrics, so the result follows the device density. toInt
     * truncates: 1.5 dp at density 2.75 is 4.125, which gives 4.
     */
    @JvmStatic fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
    @JvmStatic fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
    @JvmStatic fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
    /**
     * The infix and binds tighter than >=, so the masked size bucket is compared. Large and xlarge
     * count as "tablet"; small and normal count as "phone".
     */
    @JvmStatic fun deviceType(context: Context): String =
        if (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >=
            Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
    /** Lets the one-key page draw under the status bar. */
    @JvmStatic fun applyWindowFlags(activity: Activity) = WindowCompat.setDecorFitsSystemWindows(activity.window, true)
    @JvmStatic fun setDecorFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)
}
