/*
 * Span click handler in the given color that opens WebClientActivity at the dialog's renewal
 * protocol URL with the renewal-protocol title. It needs the dialog to still hold a context.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.web.WebClientActivity

internal class MemberProtocolClickListener(
    private val dialog: MemberNoticeDialog,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(view: View) {
        val protocolUrl = dialog.vipRenewalProtocol
        val string = dialog.getString(R.string.string_protocol_renewal)
        WebClientActivity.launch(dialog.context!!, protocolUrl, string)
    }
}
