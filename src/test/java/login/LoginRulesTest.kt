/*
 * Checks the phone login rules: which numbers enable the SMS code button, how one-key token codes
 * and server answers become events and open PlNoteLoginActivity, that the login callback reaches
 * the app's handlers, and what the warning dialog's links and buttons do. Most tests begin with
 * LoginTesting.start(null) and then compare LoginTesting.events, a list of strings recorded step
 * by step, in order.
 */
package login

import android.app.Activity
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.login.OneKeyLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import phone.onekeylogin.OneKeyLoginManager
import phonelogin.ui.LoginWarnDialog
import phonelogin.ui.OneKeyLoginResultHandler

@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {

    @Test
    fun onlyChineseMobileNumbersEnableTheCodeButton() {
        LoginTesting.start(null)
        val activity = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        // The phone fields live in the nav host's primary fragment, so they are reached through
        // its childFragmentManager.
        val host = activity.supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val input = view.findViewById<TextView>(R.id.etInputPhone)
        val button = view.findViewById<TextView>(R.id.btnGetPhone)
        // Eleven digits starting 13 or 19 enable the button; a 12 prefix, or only ten digits,
        // leave it disabled.
        for ((number, enabled) in listOf("13800138000" to true, "19912345678" to true, "12800138000" to false, "1380013800" to false)) {
            input.text = number
            assertEquals(number, enabled, button.isEnabled)
        }
        // The last rejected number leaves its warning as the latest toast.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tokenResultCodesEndAsTheCodeEndsThem() {
        LoginTesting.start(null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = OneKeyLoginHelper().also { it.context = activity }
        // Code 700000 records a cancel event and starts no page.
        helper.onTokenFailed("""{"code":"700000","msg":"cancel"}""")
        assertNull(shadowOf(activity).nextStartedActivity)
        // Code 600001 counts as the page being shown and leaves OneKeyLoginManager initialised.
        helper.onTokenSuccess("""{"code":"600001","msg":"shown"}""")
        assertEquals(true, OneKeyLoginManager.isInitialized)
        // The two 600011 failures together add fail:one_key_login:600011 and sdkError:600011, and
        // the next start is the SMS page.
        helper.onTokenFailed("""{"code":"600011","msg":"fail"}""")
        helper.onTokenFailed("""{"code":"600011","msg":"fail"}""")
        assertEquals(listOf("cancel:one_key_login", "fail:one_key_login:600011", "sdkError:600011"), LoginTesting.events)
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginServerAnswersOtherThan200FailAndOpenTheSmsPage() {
        LoginTesting.start(null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null result records code -1, a message code of 500 records 500, and both lead to the
        // SMS page.
        OneKeyLoginResultHandler(activity)(null)
        OneKeyLoginResultHandler(activity)(OneKeyLoginResultBean().apply { message = OneKeyLoginResultBean.Message().apply { code = 500 } })
        assertEquals(listOf("fail:one_key_login:-1", "fail:one_key_login:500"), LoginTesting.events)
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pageCallbacksReachTheAppsHandlers() {
        // This test skips start, so events are cleared by hand.
        val cb = LoginTesting.callback
        LoginTesting.events.clear()
        cb.onHuaweiLogin("sms_login"); cb.onEvent("sms_login"); cb.onAliLogin("sms_login"); cb.onWeixinLogin("sms_login")
        cb.onError("-1", "-1", "net_err"); cb.onError("sms_login", "400", "x", ""); cb.onPhoneFailed("600008", "m"); cb.onClose("sms_login")
        // onEvent with sms_login records the same huawei entry as onHuaweiLogin; an error code of
        // -1 records tokenFail while 400 records fail; onClose adds nothing, so eight calls give
        // seven events.
        assertEquals(listOf("huawei:sms_login", "huawei:sms_login", "alipay:sms_login", "wechat:sms_login", "tokenFail:-1:-1",
            "fail:sms_login:400", "sdkError:600008"), LoginTesting.events)
    }

    @Test
    fun theLoginWarningsLinksAndButtonsDoTheirJob() {
        LoginTesting.start(null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var agreed = 0
        val dialog = LoginWarnDialog(activity).apply { dismissCallback = { agreed++ } }
        dialog.show()
        val info = dialog.binding.privacyText
        val text = info.text as android.text.Spanned
        assertEquals("登录即表示同意《用户协议》和《隐私政策》", text.toString())
        // Spans are sorted by start so the agreement link comes before the privacy link; each
        // click's started intent carries the address in its url extra.
        val opened = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
            .map { it.onClick(info); shadowOf(activity).nextStartedActivity.getStringExtra("url") }
        assertEquals(listOf(LoginTesting.AGREEMENT_URL, LoginTesting.PRIVACY_URL), opened)
        dialog.binding.cancelButton.performClick()
        // Cancel closes the dialog without calling dismissCallback.
        assertEquals(0 to false, agreed to dialog.isShowing)
        dialog.show()
        dialog.binding.confirmButton.performClick()
        // Confirm calls dismissCallback once and closes the dialog.
        assertEquals(1 to false, agreed to dialog.isShowing)
    }
}
