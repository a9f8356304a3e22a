/*
 * Turns a span of text into a link: tapping it opens the privacy policy URL in a web view with a
 * title, and the span draws bold in a resource color.
 */
package app.core

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.draritia.genie.R
import com.draritia.genie.SplashActivity
import com.product.base.ui.WebViewActivity

class PrivacyPolicySpan(
    private val activity: SplashActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebViewActivity.startWithTitleRes(
            activity,
            R.string.privacy_policy_url,
            R.string.app_privacy_policy_text
        )
    }

    /**
     * Overridden without calling super, so the default link color and underline of ClickableSpan
     * are not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = activity.resources.getColor(R.color.color_4465F0)
        ds.clearShadowLayer()
        ds.isFakeBoldText = true
    }
}
