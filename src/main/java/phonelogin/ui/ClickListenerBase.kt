package phonelogin.ui

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A link in an agreement text, drawn in the given colour without underline.
 */
abstract class ClickListenerBase(private val color: Int) : ClickableSpan() {
    /**
     * The given colour and no underline replace the link colour and underline ClickableSpan would
     * draw.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
