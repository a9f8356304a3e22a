/*
 * Clickable span for the splash screen's agreement link: tapping opens WebViewActivity with the
 * user-agreement URL and title resources, and each draw colors the text from color_4465F0, in
 * bold, without a shadow.
 */
package app.core

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.draritia.genie.R
import com.draritia.genie.SplashActivity
import com.product.base.ui.WebViewActivity

class PrivacyLinkSpan(private val activity: SplashActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewActivity.start(activity, R.string.user_agreement_url, R.string.app_user_agreement_text)
    }

    override fun updateDrawState(ds: TextPaint) {
        //设置文字颜色
        ds.color = activity.resources.getColor(R.color.color_4465F0)

        //清除阴影并设置粗体
        ds.clearShadowLayer()
        ds.isFakeBoldText = true
    }

}
