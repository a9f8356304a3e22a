package phonelogin.ui

import android.app.Activity
import android.os.Bundle
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import phone.onekeylogin.OneKeyLoginManager

/**
 * One start of the one-key page: the activity it was started from, the auth helper, which third-party
 * buttons the page shows, and the page's look (OneKeyLoginManager's ui bean).
 */
class AuthCallbackHolder(@JvmField val activity: Activity, authHelper: PhoneNumberAuthHelper?) {
    /**
     * Throws NullPointerException at construction if no auth helper was passed.
     */
    @JvmField val authHelper: PhoneNumberAuthHelper = authHelper!!
    @JvmField var showHuaweiLogin = false
    @JvmField var showAliPayLogin = false
    @JvmField var showWeChatLogin = false
    @JvmField var showHonorLogin = false
    /** Huawei login asks for the privacy consent first. */
    @JvmField var needPrivacyCheck = false
    /**
     * Read from OneKeyLoginManager on each access, not copied at construction.
     */
    val uiBean: OneKeyUiBean get() = OneKeyLoginManager.uiConfig

    /** Opens an agreement page (url, title) over the one-key page. */
    fun openProtocol(url: String, name: String) {
        val args = Bundle()
        args.putString("url", url)
        args.putString("title", name)
        // runOnUiThread runs the page launch at once on the UI thread, or queues it from any other
        // thread.
        activity.runOnUiThread(LaunchWebRunnable(this, args))
    }
}
