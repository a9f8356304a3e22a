/*
 * Clickable span with the default color that opens the dialog's vipServiceProtocol in
 * WebClientActivity.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.helper.SubRenewalNoticeDialog
import com.base.subscribe.module.web.WebClientActivity

internal class SubRenewalProtocolClickListener(private val dialog: SubRenewalNoticeDialog) :
    ColoredClickableSpan() {

    override fun onClick(view: View) {
        val protocol = dialog.vipServiceProtocol
        val title = dialog.context
            .getString(R.string.string_protocol_vip_service)
        // A blank protocol makes the tap do nothing, though the title is still looked up first.
        if (protocol.isNotBlank()) {
            WebClientActivity.launch(dialog.context, protocol, title)
        }
    }
}
