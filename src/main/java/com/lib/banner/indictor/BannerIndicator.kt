package com.lib.banner.indictor

import android.content.Context
import android.util.AttributeSet

/**
 * Dots a user may click to move the pager (indicator.DotClickListener).
 */
abstract class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseIndicator(context, attrs) {

    /**
     * Starts true, so the dots take clicks unless a caller turns this off.
     */
    var dotsClickable = true
}
