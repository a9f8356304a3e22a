/*
 * A click span that runs the given action on tap and draws its text without an underline, in
 * colour 0 (fully transparent ARGB).
 */
package app.media

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 链接点击 Span与样式：无下划线，文字颜色设为 0
 */
class ClickableLinkSpan(
    private val action: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false // 必须覆盖下划线，确保无下划线
        ds.color = 0
    }
}
