/*
 * Click listener that opens the in-app web page for the privacy protocol, using the dialog's
 * context. It passes the configured protocol URL and a title read from a shared reference.
 */
package phonelogin.ui

import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

public class ProtocolWebOpenClickListener(
    view: Int,
    public val dialog: PrivacyDialog,
    public val titleRef: Ref.ObjectRef<out String?>,
) : ClickListenerBase(view) {
    override fun onClick(view: View) {
        // Any exception, including a failed cast when the reference holds null, is swallowed, so
        // the click then does nothing.
        try {
            // The title is read on each click rather than at construction, so later changes to the
            // reference are picked up.
            val title = titleRef.element as String
            PhoneLoginWebClientActivity.start(dialog.getContext(),
                    Bundle().apply { 
                        putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
                        putString("title", title)
                    })
        } catch (e: Exception) {
        }
    }
}
