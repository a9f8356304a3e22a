/*
 * Builds the settings screen by inflating activity_setting_layout itself and exposing it through a
 * ViewBinding lambda, then wires its rows in onCreate. The back icon finishes the host activity.
 * The policy, protocol and internet content rows open WebClientActivity with a URL string and a
 * title string, and about us and debug start their own activities. inflateBinding must run before
 * onCreate, because the listeners read root.
 */
package app.setting

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.layout.DrawableUtils
import com.solrodor.kmzs.R
import com.solrodor.kmzs.business.about.AboutUsActivity
import com.solrodor.kmzs.business.debug.DebugActivity
import com.solrodor.kmzs.business.web.WebClientActivity
import com.talmevan.kitcommon.base.ActivityView

/**
 * The chat module's settings screen (activity_setting_layout): privacy policy, user agreement, the
 * internet content page, about us and the debug screen, each row opening its page.
 */
class SettingView : ActivityView<ViewModel>() {
    lateinit var root: View

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent and no attach, so the view comes back as is for the binding to
        // return as its root.
        root = inflater.inflate(R.layout.activity_setting_layout, null, false)
        return ViewBinding { root }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        root.findViewById<View>(R.id.ivBack).setOnClickListener { hostActivity().finish() }
        // Each web row passes its URL resource first and its page title resource second.
        root.findViewById<View>(R.id.clPolicy).setOnClickListener {
            WebClientActivity.Launcher.start(context, DrawableUtils.getString(R.string.privacy_url), DrawableUtils.getString(R.string.string_privacy))
        }
        root.findViewById<View>(R.id.tvProtocol).setOnClickListener {
            WebClientActivity.Launcher.start(context, DrawableUtils.getString(R.string.protocol_url), DrawableUtils.getString(R.string.string_protocol_main))
        }
        root.findViewById<View>(R.id.tvIcp).setOnClickListener {
            WebClientActivity.Launcher.start(
                context,
                DrawableUtils.getString(R.string.internet_content_url),
                DrawableUtils.getString(R.string.str_internet_content_provider_title)
            )
        }
        root.findViewById<View>(R.id.ivAboutUs).setOnClickListener {
            ContextCompat.startActivity(context, Intent(context, AboutUsActivity::class.java), null)
        }
        root.findViewById<View>(R.id.tvDebug).setOnClickListener {
            hostActivity().let { ContextCompat.startActivity(it, Intent(it, DebugActivity::class.java), null) }
        }
    }
}
