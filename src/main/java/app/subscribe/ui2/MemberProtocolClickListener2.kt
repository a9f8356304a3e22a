/*
 * A colored clickable span for the member notice dialog. A click opens WebClientActivity with the
 * dialog's vipServiceProtocol URL and the VIP service protocol string as the page title.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.web.WebClientActivity

class MemberProtocolClickListener2(
    private val dialog: MemberNoticeDialog,
    color: Int
) : ColoredClickableSpan(color) {

    override fun onClick(view: View) {
        val url = dialog.vipServiceProtocol
        val title = dialog.getString(R.string.string_protocol_vip_service)
        WebClientActivity.launch(dialog.context, url, title)
    }
}
