/*
 * Gives Drawable an extension that sets its bounds and draws it onto a canvas in one call.
 */
package app.drawing

import android.graphics.Canvas
import android.graphics.drawable.Drawable

object DrawableUtils {

    var tag=""

    var enabled=false

    fun Drawable.drawInBounds(
        canvas: Canvas,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Bounds are set before drawing because draw renders into them.
        setBounds(
            left,
            top,
            right,
            bottom
        )
        draw(canvas)
    }
}
