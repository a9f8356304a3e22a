/*
 * Handles three click actions chosen by kind: 0 forwards to PlNoSmsFrag.onPrivacyToggle, 1 opens
 * the third-party checklist URL from AboutActivity in WebViewActivity, and any other kind starts
 * DebugActivity. target is cast in each branch, so it must match the kind.
 */
package app.login.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.setting.SettingView
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AboutActivity
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.solrodor.kmzs.business.debug.DebugActivity
import com.product.base.ui.WebViewActivity

class MultiActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> PlNoSmsFrag.onPrivacyToggle(target as PlNoSmsFrag, v)
            1 -> {
                val activity = target as AboutActivity
                val url = activity.getString(R.string.third_party_checklist_url)
                // The page title is shown without the book-title brackets
                val title = activity.getString(R.string.third_party_checklist)
                    .filter { it != '\u300a' && it != '\u300b' }
                WebViewActivity.start(activity, url, title)
            }
            else -> (target as SettingView).hostActivity().let { ContextCompat.startActivity(it, Intent(it, DebugActivity::class.java), null) }
        }
    }
}
