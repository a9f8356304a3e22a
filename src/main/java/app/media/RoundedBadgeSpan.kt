/*
 * Replaces a text span with a filled rounded badge: an optional icon on the left, then the text,
 * all inside horizontal and vertical padding. getSize and draw compute the same width, iconWidth +
 * iconSpace + text width + 2 × horizontalPadding, so layout reserves exactly the drawn box, and a
 * change to one must be mirrored in the other. For example, a 48 px icon, a 12 px gap, 60 px of
 * text and 8 px padding give 136. When an icon is present, the first character of the range is a
 * placeholder and is never drawn.
 */
package app.media

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import util.DimensionUtil

class RoundedBadgeSpan(
    @param:ColorInt private val backgroundColor: Int,
    @param:ColorInt private val textColor: Int,
    private val cornerRadius: Float,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    iconRes: Int?,
    iconWidth: Float?,
    iconHeight: Float?,
    private val context: Context?
) : ReplacementSpan() {

    private var icon: Drawable? = null
    private var iconSize: Pair<Int, Int>? = null

    /**
     * The icon loads only when both iconRes and context are non-null. A missing width or height
     * defaults to 16 raw pixels, not dp. Bounds are fixed at the origin, so draw positions the
     * icon with translate.
     */
    init {
        if (iconRes != null && context != null) {
            icon = ContextCompat.getDrawable(context, iconRes)
            val iconW = if (iconWidth == null) 16 else (DimensionUtil.dp2pxI(context, iconWidth))
            val iconH = if (iconHeight == null) 16 else (DimensionUtil.dp2pxI(context, iconHeight))
            iconSize = Pair(iconW, iconH)
            icon?.setBounds(0, 0, iconW, iconH)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val originalColor = paint.color

        val icon = this.icon
        // 有图标时跳过首个占位字符
        val textStart = if (icon != null && start < end) start + 1 else start
        val textWidth = if (textStart < end) {
            paint.measureText(text, textStart, end)
        } else 0f
        val iconWidth = iconSize?.first ?: 0
        val iconHeight = iconSize?.second ?: 0
        // The 4 dp gap appears only when there is both an icon and text. context!! holds here
        // because init sets icon only when context is non-null.
        val iconSpace = if (icon != null && textStart < end) {
            DimensionUtil.dp2pxI(context!!, 4f)
        } else 0

        val rectWidth = iconWidth + iconSpace + textWidth + (horizontalPadding * 2)
        // The box runs from ascent to descent around baseline y, plus verticalPadding. getSize
        // leaves fm unchanged, so this padding does not enlarge the line.
        val rect = RectF(
            x,
            y + paint.ascent() - verticalPadding,
            x + rectWidth,
            y + paint.descent() + verticalPadding
        )

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)


        // 绘制图标
        if (icon != null) {
            // Centres the icon in the box: a top of 10, a bottom of 50 and a 16 px icon give (60 −
            // 16) / 2 = 22.
            val iconY = ((rect.top + rect.bottom - iconHeight) / 2).toInt()
            canvas.save()
            canvas.translate((x + horizontalPadding).toInt().toFloat(), iconY.toFloat())
            icon.draw(canvas)
            canvas.restore()
        }

        // 绘制文本
        if (textStart < end) {
            paint.color = textColor
            canvas.drawText(
                text, textStart, end,
                x + horizontalPadding + iconWidth + iconSpace,
                y.toFloat(),
                paint,
            )
        }


        // The Paint is shared with the surrounding text, so its colour is restored after both
        // fills.
        paint.color = originalColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val icon = this.icon
        val textStart = if (icon != null && start < end) start + 1 else start
        val textWidth = if (textStart < end) {
            paint.measureText(text, textStart, end)
        } else 0f
        val iconWidth = iconSize?.first ?: 0
        val iconSpace = if (icon != null && textStart < end) {
            DimensionUtil.dp2pxI(context!!, 4f)
        } else 0
        return (iconWidth + iconSpace + textWidth + (horizontalPadding * 2)).toInt()
    }
}
