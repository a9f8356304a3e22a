/*
 * A clickable span that opens the web page activity with the privacy policy URL and the given
 * title.
 */
package phonelogin.ui

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/**
 * The privacy policy link of LoginWarnDialog.
 */
class PolicyLinkSpan(color: Int, val dialog: LoginWarnDialog, val title: String) : ClickListenerBase(color) {
    override fun onClick(widget: View) {
        // Starts the page from the dialog's context.
        PhoneLoginWebClientActivity.start(dialog.context, Bundle().apply {
            // The URL is read from PhoneLoginHelper at click time, not when the span is built.
            putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
            putString("title", title)
        })
    }
}
