package app.subscribe.ui2

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 可点击的 Span
 */
abstract class ColoredClickableSpan(
    val color: Int
) : ClickableSpan() {

    /**
     * Default colour given as a packed ARGB int.
     */
    constructor() : this(-14187777)

    /**
     * Throws IllegalArgumentException for strings that Color.parseColor cannot parse; null keeps
     * the default colour.
     */
    constructor(colorString: String?) : this(colorString?.let { Color.parseColor(it) } ?: -14187777)

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the base styling, then sets a fixed colour with no underline and no shadow.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
