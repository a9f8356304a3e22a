/*
 * Clickable span in the given color that opens the dialog's vipServiceProtocol in
 * WebClientActivity, titled with string_protocol_vip_service.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.web.WebClientActivity

internal class MemberNoticeLinkClickListener(
    val dialog: MemberNoticeDialog,
    color: Int
) : ColoredClickableSpan(color) {

    override fun onClick(view: View) {
        WebClientActivity.launch(
            dialog.context,
            dialog.vipServiceProtocol,
            dialog.getString(R.string.string_protocol_vip_service)
        )
    }
}
