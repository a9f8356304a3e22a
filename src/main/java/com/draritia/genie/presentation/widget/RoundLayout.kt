/*
 * FrameLayout that clips everything its children draw to its own bounds, with the top two corners
 * rounded at 12dp and the bottom corners square. The path and rect fields are reused across frames
 * and rebuilt from the current width and height on each dispatchDraw.
 */
package com.draritia.genie.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import kotlin.math.roundToInt

class RoundLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val clipPath = Path()
    private val clipRect = RectF()

    init {
        // Clears the ViewGroup default of skipping its own drawing.
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()

        // 12dp converted to pixels and rounded to a whole pixel, e.g. 36f at density 3.0.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            context.resources.displayMetrics
        ).roundToInt().toFloat()

        // 只裁剪上方两个圆角
        val path = clipPath
        path.reset()
        val rectF = clipRect
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        // Eight values, an x and a y radius for each corner, in the order addRoundRect expects.
        val padding = floatArrayOf(
            radius, radius,  // top-left
            radius, radius,  // top-right
            0f, 0f,          // bottom-right
            0f, 0f           // bottom-left
        )
        path.addRoundRect(rectF, padding, Path.Direction.CCW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)

    }
}
