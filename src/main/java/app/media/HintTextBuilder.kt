/*
 * Builds one styled text by appending segments to the shared builder. appendText adds text with an
 * optional color and size. appendLink adds a clickable badge with a rounded background, a size,
 * bold style and a click callback. Each append records the builder length before and after the new
 * text and applies its spans only to that range, so earlier segments keep their styling. Callers
 * read builder once every segment has been added.
 */
package app.media

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import util.DimensionUtil

/**
 * @Description :文字构造器（链接）
 */
class HintTextBuilder(private val context: Context) {
    /**
     * Owned by this instance and only ever grown. Every span is set as exclusive-exclusive, so
     * text appended later does not take on an earlier segment's style.
     */
    val builder = SpannableStringBuilder()


    fun appendText(
        text: String,
        @ColorInt txtColor: Int? = Color.WHITE,
        txtSize: Float? = 12f
    ) {
        val span = SpannableStringBuilder(text)
        // The start offset is read before appending. With "ab" already present and "cd" appended,
        // the spans cover 2 until 4.
        val textStart = builder.length
        // 1. 构建文字
        builder.append(span)
        val textEnd = builder.length
        // 2. 设置颜色
        if (txtColor != null) {
            builder.setSpan(
                ForegroundColorSpan(txtColor),
                textStart,
                textEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 3. 设置文字大小
        if (txtSize != null) {
            val absoluteSize = DimensionUtil.spToPx(context, txtSize)
            builder.setSpan(
                AbsoluteSizeSpan(absoluteSize, false),
                textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

    }

    fun appendLink(
        text: String,
        @ColorInt background: Int,
        @ColorInt txtColor: Int,
        radius: Float,
        textSize: Float = 12f,
        callBack: () -> Any?,
        @DrawableRes icon: Int?
    ) {
        // A space is put before the text, so the span range is one character longer than text and
        // the badge includes that space.
        val span = SpannableStringBuilder(" ").apply {
            append(text)
        }
        val textStart = builder.length
        // 1. 构建文字
        builder.append(span)
        val textEnd = builder.length
        // 2. 设置背景圆角
        builder.setSpan(
            RoundedBadgeSpan(
                backgroundColor = background,
                textColor = txtColor,
                cornerRadius = radius,
                horizontalPadding = 20f,
                verticalPadding = 8f,
                iconRes = icon,
                iconWidth = 12f,
                iconHeight = 12f,
                context = context
            ),
            textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 3. 设置文字大小
        builder.setSpan(
            AbsoluteSizeSpan(DimensionUtil.spToPx(context, textSize), false),
            textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 4. 设置文字加粗
        builder.setSpan(StyleSpan(Typeface.BOLD), textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 5. 设置点击事件
        builder.setSpan(
            ClickableLinkSpan {
                // The value callBack returns is discarded.
                callBack.invoke()
            }, textStart, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


}
