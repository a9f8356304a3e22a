/*
 * A clickable text span that asks the held MultProductFragment to show its auto-renewal notice
 * dialog on each click, ignoring the clicked widget.
 */
package app.subscribe.ui2

import android.text.style.ClickableSpan
import android.view.View
import com.base.subscribe.module.product.MultProductFragment

/** 点击后显示 [MultProductFragment] 的自动续费说明弹窗。 */
internal class AutoRenewalNoticeSpan(
    private val fragment: MultProductFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.showAutoRenewalNoticeDialog()
    }
}
