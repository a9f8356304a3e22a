/*
 * Opens a web page on click: kind 0 opens the checklist URL from the about activity, and any other
 * kind opens the internet content URL using the settings view's context.
 */
package app.page.handlers

import android.view.View
import app.layout.DrawableUtils
import app.setting.SettingView
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AboutActivity
import com.solrodor.kmzs.business.web.WebClientActivity
import com.product.base.ui.WebViewActivity

class LinkClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val activity = target as AboutActivity
                WebViewActivity.WebViewCompanion.start(
                    activity,
                    activity.getString(R.string.person_info_checklist_url),
                    activity.getString(R.string.person_info_checklist)
                        .replace("《", "")
                        .replace("》", "")
                )
            }
            else -> {
                // Both strings here come from the com.solrodor.kmzs resources, not the app's own R
                // used in kind 0.
                val url = DrawableUtils.getString(com.solrodor.kmzs.R.string.internet_content_url)
                WebClientActivity.Launcher.start(
                    (target as SettingView).context,
                    url,
                    DrawableUtils.getString(com.solrodor.kmzs.R.string.str_internet_content_provider_title)
                )
            }
        }
    }
}
