package phonelogin.ui

import android.view.View
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag

/**
 * Forwards privacy link taps to the fragment; any exception thrown by the handler is ignored, so a
 * tap never crashes the page.
 */
class PrivacyClickListener(
    type: Int,
    val frag: PlNoSmsFrag,
    val clickKey: String,
    val linkValue: String
) : ClickListenerBase(type) {
    override fun onClick(v: View) {
        try {
            frag.clickPrivacy(clickKey, linkValue)
        } catch (e: Exception) {
            // 空捕获，忽略异常
        }
    }
}
