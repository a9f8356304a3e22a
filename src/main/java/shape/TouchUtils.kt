package shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Backgrounds drawn in code. */
object TouchUtils {
    /** A filled rectangle of [color] with corners of [radius] pixels. */
    fun createBackground(color: Int, radius: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        // radius is in pixels, so convert from dp first. It applies to all four corners.
        cornerRadius = radius.toFloat()
    }
}
