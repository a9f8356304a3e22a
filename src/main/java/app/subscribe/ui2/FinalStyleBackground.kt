/*
 * Reads its background from the first entry of GridItemDecoration's LIST_DIVIDER_ATTRS in the
 * context's theme, else plain white, and fixes style at 1.
 */
package app.subscribe.ui2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.base.subscribe.SubInitManager
import phonelogin.ui.DensityUtil

//未取到 Drawable 时背景色默认为白色,且不跟随亮暗色
class FinalStyleBackground internal constructor(context: Context) {
    var background: Drawable

    val style = 1

    var cornerRadius = DensityUtil.dpToPx(1)

    init {
        val a = context.obtainStyledAttributes(GridItemDecoration.Companion.LIST_DIVIDER_ATTRS)
        val drawable = a.getDrawable(0)
        background = drawable ?: ColorDrawable(
            SubInitManager.getAppContext().getColor(android.R.color.white)
        )
        // Runs only after getDrawable has read the value, so the TypedArray is released once it is
        // no longer needed.
        a.recycle()
    }
}
