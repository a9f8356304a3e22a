/*
 * Clickable span for the privacy title in ConfirmDialog. A click opens the privacy URL in
 * WebClientActivity, titled with the privacy string, using the dialog's context.
 */
package ui.privacy

import android.view.View
import app.layout.DrawableUtils
import com.solrodor.kmzs.R
import com.solrodor.kmzs.business.web.WebClientActivity
import span.BaseClickableSpan

/**
 * @Description :隐私政策
 */
class PrivacyLinkListener(private val dialog: ConfirmDialog)  : BaseClickableSpan(0) {
    override fun onClick(widget: View) {
        WebClientActivity.Launcher.start(dialog.context, DrawableUtils.getString(R.string.privacy_url),  DrawableUtils.getString(R.string.string_privacy))
    }
}
