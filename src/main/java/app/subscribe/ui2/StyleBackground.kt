/*
 * Takes its background from the first entry of DividerItemDecoration's LIST_DIVIDER_ATTRS in the
 * context's theme, else white. It exposes a mutable style starting at 1 and a corner radius from
 * DensityUtil.dpToPx(1).
 */
package app.subscribe.ui2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.base.subscribe.SubInitManager
import phonelogin.ui.DensityUtil

//未取到 Drawable 时背景色默认为白色,且不跟随亮暗色
class StyleBackground internal constructor(context: Context) {
    var background: Drawable
    var style: Int = 1
    var cornerRadius: Int = DensityUtil.dpToPx(1)

    init {
        val a = context.obtainStyledAttributes(DividerItemDecoration.Companion.LIST_DIVIDER_ATTRS)
        val drawable = a.getDrawable(0)
        background = drawable ?: ColorDrawable(
            SubInitManager.getAppContext().getColor(android.R.color.white)
        )
    }
}
