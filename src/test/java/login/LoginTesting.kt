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
import phonelogin.ui.CallbackRegistry
import standin.LoginRoutes
import standin.StandInServer

/** Starts the login stand-ins and calls PhoneLoginHelper.init as the app's start does; records the app callbacks. */
object LoginTesting {
    const val PRIVACY_URL = "https://privacy.example/"
    const val AGREEMENT_URL = "https://agreement.example/"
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
        LoginRoutes.reset()
        events.clear()
        CallbackRegistry.callbacks.clear()
        PhoneNumberAuthHelper.testNumber = number
        val app = RuntimeEnvironment.getApplication()
        val config = LoginConfig("", PRIVACY_URL, AGREEMENT_URL)
        PhoneLoginHelper.init(
            app, PhoneLoginParams(config.applicationId, config.versionCode, config.versionName, config.channel, "test-tk", isLogined = loggedIn),
            false, KeyParams(config.loginSecret), ProtocolParams(config.agreementUrl, config.privacyUrl)
        )
        PhoneLoginHelper.setLoginCallBack(callback)
        PhoneLoginHelper.showNoSmsLogin = false
        return app
    }

    /** Runs the main looper until [done] holds (the login server answers on another thread). */
    fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; events=$events")
    }
}
