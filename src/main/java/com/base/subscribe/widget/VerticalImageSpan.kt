/*
 * Sizes and draws an image span so the image's middle lines up with the middle of the surrounding
 * text. getSize rewrites the line's font metrics around that middle, and draw translates the
 * canvas to the same point.
 */
package com.base.subscribe.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span drawn centred on the line's text instead of on its baseline. */
class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    init {
        // A drawable with no bounds takes its own size.
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            val centre = font.descent + font.ascent
            // Example: ascent -20 and descent 6 put the text middle at -7, so a 30 px image gets
            // ascent -22 and descent 8.
            fm.ascent = centre / 2 - rect.height() / 2
            fm.top = fm.ascent
            fm.descent = centre / 2 + rect.height() / 2
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        val font = paint.fontMetricsInt
        // The image's top is the midpoint of baseline plus ascent and baseline plus descent, less
        // half the image height.
        canvas.translate(x, (y + font.descent + y + font.ascent) / 2f - d.bounds.height() / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
