/*
 * Clickable span for the protocol title in ConfirmDialog. A click opens the protocol URL in
 * WebClientActivity, titled with the protocol string, using the dialog's context.
 */
package ui.privacy

import android.view.View
import app.layout.DrawableUtils
import com.solrodor.kmzs.R
import com.solrodor.kmzs.business.web.WebClientActivity
import span.BaseClickableSpan

/**
 * @Description :用户协议
 */
class ProtocolLinkListener(private val dialog: ConfirmDialog)  : BaseClickableSpan(0) {
    override fun onClick(widget: View) {
        WebClientActivity.Launcher.start(dialog.context, DrawableUtils.getString(R.string.protocol_url),  DrawableUtils.getString(R.string.string_protocol_main))
    }
}
