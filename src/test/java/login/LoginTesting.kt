package login

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.callaren.phonelogin.PhoneLoginHelper
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import login.callback.KeyParams
import login.callback.LoginCallback
import login.callback.PhoneLoginParams
import login.callback.ProtocolParams
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import app.page.handlers.AccountFragment
import app.session.UserStore
import com.draritia.genie.AppSdkInitializer
import com.draritia.genie.HOME
import com.draritia.genie.R
import com.draritia.genie.launch
import com.google.android.material.tabs.TabLayout
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.PayRoutes
import phonelogin.ui.CallbackRegistry
import standin.LoginRoutes
import standin.StandInServer

/** Starts the login stand-ins and calls PhoneLoginHelper.init as the app's start does; records the app callbacks. */
object LoginTesting {
    const val PHONE = "13800138000"
    const val PRIVACY_URL = "https://privacy.example/"
    const val AGREEMENT_URL = "https://agreement.example/"
    /**
     * Shared by every test. start() clears it, and tests that skip start() must clear it
     * themselves.
     */
    val events = mutableListOf<String>()

    val callback = object : LoginCallback {
        override fun onOneKeyLoginSuccess(type: String) { events += "success:$type" }
        override fun onOneKeyLoginFail(type: String, code: String, reason: String, msg: String) { events += "fail:$type:$code" }
        override fun onLoginCancel(type: String) { events += "cancel:$type" }
        override fun onSdkError(code: String, msg: String) { events += "sdkError:$code" }
        override fun onTokenFail(code: String, reason: String, msg: String) { events += "tokenFail:$code:$reason" }
        override fun onOtherLogin(type: String) { events += "huawei:$type" }
        override fun onAliPayLoginClick(type: String) { events += "alipay:$type" }
        override fun onWeChatLoginClick(type: String) { events += "wechat:$type" }
        override fun onHonorLoginClick(type: String) { events += "honor:$type" }
    }

    fun start(number: String?, loggedIn: Boolean = false): Application {
        StandInServer.start()
        LoginRoutes.install()
        // Routes are installed on the running server, then their logins, sessions, codes and send
        // times are emptied.
        LoginRoutes.reset()
        events.clear()
        // The callbacks are held statically. Clearing them keeps pages from an earlier test from
        // receiving events.
        CallbackRegistry.callbacks.clear()
        // Set before init so the number-auth helper sees this test's number. Null means no number.
        PhoneNumberAuthHelper.testNumber = number
        val app = RuntimeEnvironment.getApplication()
        // The tests compare opened pages against these two URLs.
        val config = LoginConfig("", PRIVACY_URL, AGREEMENT_URL)
        PhoneLoginHelper.init(
            app, PhoneLoginParams(config.applicationId, config.versionCode, config.versionName, config.channel, "test-tk", isLogined = loggedIn),
            false, KeyParams(config.loginSecret), ProtocolParams(config.agreementUrl, config.privacyUrl)
        )
        PhoneLoginHelper.setLoginCallBack(callback)
        // false gives the SMS form. pageWithoutSmsOffersThirdPartyLoginsAndLinks sets it to true.
        PhoneLoginHelper.showNoSmsLogin = false
        return app
    }

    /**
     * The program's start over the stand-in servers (the SDKs that the consent starts, the number-auth
     * stand-in given [number], a network with internet, the pay server's catalogue [products]), then the home screen.
     */
    fun startApp(number: String?, products: String? = null): FragmentActivity {
        // The pay server comes first because the app's start calls it, and the /user/info wait
        // below depends on that.
        if (products == null) PayTestKit.start() else PayTestKit.start(products = products)
        LoginRoutes.install()
        LoginRoutes.reset()
        PhoneNumberAuthHelper.testNumber = number
        CallbackRegistry.callbacks.clear()
        // a new process: the stored user is read again from this test's preferences
        UserStore::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        AppSdkInitializer(app).init() // each test is a new process: a new start
        // The request log is appended from the server's thread, so it is read under the same lock.
        waitFor { synchronized(PayRoutes) { PayRoutes.received.any { it.endsWith("/user/info") } } } // the pay SDK's start is done
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The network is marked as having internet before HOME opens, so the home screen sees a
        // connected network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        return launch(HOME) as FragmentActivity
    }

    /** The home screen's settings tab. */
    fun settingsTab(home: FragmentActivity): AccountFragment {
        // Index 2 is the settings tab. The pager tags its fragment "f2" after the item at position
        // 2.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // Idling lets the tab change attach the fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentByTag("f2") as AccountFragment
    }

    /** Agrees and logs in on the one-key page on screen; waits until the pay part knows the login. */
    fun answerOneKeyPage() {
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.findViewWithTag<Button>("standin_login") != null }
        val page = ShadowDialog.getLatestDialog().window!!.decorView
        // The privacy box must be checked before the login button is clicked.
        page.findViewWithTag<CheckBox>("standin_privacy").isChecked = true
        page.findViewWithTag<Button>("standin_login").performClick()
        // Login counts as done only when PaySdk sees it, not when the dialog closes.
        waitFor { PaySdk.isLogin() }
    }

    /** Logs in from the settings tab's account row, then goes back to the first tab. */
    fun logInFromSettings(home: FragmentActivity) {
        settingsTab(home).binding!!.personInfoLayout.performClick()
        answerOneKeyPage()
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds (the login server answers on another thread). */
    fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // About 30 s at most. The recorded events go into the message to show how far the flow
        // got.
        throw AssertionError("timed out; events=$events")
    }
}
