/*
 * Span click handler with ColoredClickableSpan's no-argument color. It starts MemberNoticeActivity
 * from the VipBindWarnDialog's ctx.
 */
package app.subscribe.ui2

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.module.notice.MemberNoticeActivity

internal class MemberNoticeActivityClickListener(
    private val dialog: VipBindWarnDialog
) : ColoredClickableSpan() {
    override fun onClick(view: View) {
        ContextCompat.startActivity(
            dialog.ctx,
            Intent(dialog.ctx, MemberNoticeActivity::class.java),
            null
        )
    }
}
