/*
 * Span click handler that opens WebClientActivity at the renewal notice dialog's protocol URL,
 * titled with the renewal-protocol string.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.helper.SubRenewalNoticeDialog
import com.base.subscribe.module.web.WebClientActivity

internal class RenewalProtocolClickListener(
    private val dialog: SubRenewalNoticeDialog
) : ColoredClickableSpan() {
    override fun onClick(view: View) {
        val protocolUrl = dialog.vipRenewalProtocol
        val string = dialog.context.getString(R.string.string_protocol_renewal)
        // A blank URL makes the click do nothing.
        if (protocolUrl.isNotBlank()) {
            WebClientActivity.launch(dialog.context, protocolUrl, string)
        }
    }
}
