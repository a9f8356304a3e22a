/*
 * A clickable span that opens the web page activity with the user agreement URL.
 */
package phonelogin.ui

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref

/**
 * The user agreement link of PrivacyDialog.
 */
class ProtocolSpan(color: Int, val dialog: PrivacyDialog, val titleRef: Ref.ObjectRef<String>) : ClickListenerBase(color) {
    override fun onClick(widget: View) {
        PhoneLoginWebClientActivity.start(dialog.context, Bundle().apply {
            // The URL is read from PhoneLoginHelper when the link is clicked.
            putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
            // The title is read from the shared ref at click time, so the page shows whatever
            // titleRef holds then.
            putString("title", titleRef.element)
        })
    }
}
