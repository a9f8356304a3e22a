/*
 * Each call creates a new WebView tied to the given activity, so callers never share one instance.
 */
package phonelogin.ui

import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class WebViewFactory(private val activity: PhoneLoginWebClientActivity) : () -> WebView {
    override fun invoke(): WebView {
        return WebView(activity)
    }
}
