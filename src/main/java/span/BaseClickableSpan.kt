package span

import android.text.TextPaint
import android.text.style.ClickableSpan

/** A link span in a text: drawn in [color] (0 keeps the text's link colour), without the underline. */
abstract class BaseClickableSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (color != 0) color else ds.linkColor
        // A subclass that wants an underline must set it after calling super.
        ds.isUnderlineText = false
    }
}
