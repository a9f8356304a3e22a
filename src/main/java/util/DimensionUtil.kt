/*
 * Converts dp and sp to pixels through TypedValue.applyDimension and truncates with toInt, so 1.5
 * dp at density 1.5 gives 2.25, then 2.
 */
package util

import android.content.Context
import android.util.TypedValue

/** dp and sp to pixels with the context's display metrics. */
object DimensionUtil {
    fun dpToPx(context: Context, dp: Int): Int = dp2pxI(context, dp.toFloat())

    fun dp2pxI(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    fun spToPx(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
}
