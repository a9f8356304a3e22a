/*
 * Tests the SMS login activity on its own, after LoginTesting.start. That call resets the login
 * routes, initialises PhoneLoginHelper with the test privacy and agreement URLs and clears
 * LoginTesting.events, where the login callbacks land. The activity hosts a navigation graph, and
 * page() returns its current primary fragment, so view and text always look in whichever page is
 * showing. requestCode runs the shared path from phone entry to the code page. Each test then
 * checks the text shown, what the server routes recorded and which callback events arrived, in
 * order.
 */
package login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.LoginRoutes
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    /**
     * Shown on the code page with its middle four digits masked, as 139****5678.
     */
    private val phone = "13912345678"
    private lateinit var activity: PlNoteLoginActivity

    /**
     * The !! throws if the nav host has no primary fragment yet, for example before setup() has
     * run.
     */
    private fun page(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * findViewById gives null when the id is not on the current page; text() then fails on the
     * cast.
     */
    private fun view(id: Int) = page().requireView().findViewById<android.view.View>(id)
    private fun text(id: Int) = view(id) as TextView

    /** Opens the SMS page, types the number, agrees and asks for the code; returns on the code page. */
    private fun requestCode() {
        // A null number gives no one-key number, so only the SMS path is in play.
        LoginTesting.start(null)
        activity = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        text(R.id.etInputPhone).text = phone
        view(R.id.multipleIvAgree).performClick()
        text(R.id.btnGetPhone).performClick()
        // The switch to PlVerifyInputFrag happens only after the server answers on another thread.
        LoginTesting.waitFor { page() is PlVerifyInputFrag }
    }

    @Test
    fun smsCodeFromTheServerLogsIn() {
        requestCode()
        assertEquals("验证码已发送至 139****5678", text(R.id.tvPhoneInfo).text.toString())
        (text(R.id.etInputVerify) as EditText).setText("000000")
        text(R.id.btnGetSubmit).performClick()
        LoginTesting.waitFor { LoginTesting.events.isNotEmpty() }
        assertEquals(listOf("fail:sms_login:400"), LoginTesting.events)
        (text(R.id.etInputVerify) as EditText).setText(LoginRoutes.sentCodes[phone])
        text(R.id.btnGetSubmit).performClick()
        // Events were cleared only by LoginTesting.start, so the success is the second entry,
        // after the earlier failure.
        LoginTesting.waitFor { LoginTesting.events.size == 2 }
        assertEquals("success:sms_login", LoginTesting.events[1])
        // Exactly one session exists, and it is bound to this phone.
        assertEquals(phone, LoginRoutes.sessions.values.single())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun countdownRunsDownThenResendSendsAgain() {
        requestCode()
        val resend = text(R.id.tvResetGetVerify)
        // The countdown starts at 119 s. After 10.5 s of looper time it reads 109, because ten
        // whole one-second ticks have run.
        assertEquals("119秒后重新获取", resend.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500))
        assertEquals("109秒后重新获取", resend.text.toString())
        assertFalse(resend.isEnabled)
        // A further 120 s runs past zero, so the label returns to its resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals("重新获取验证码", resend.text.toString())
        resend.performClick()
        // An immediate resend is refused, with the too-frequent toast, because sentAt still holds
        // the first send's time.
        LoginTesting.waitFor { ShadowToast.getTextOfLatestToast() == "获取验证码过于频繁，请稍后再试" }
        // Zeroing sentAt makes the earlier send look old enough, so the next resend gets a new
        // code and the countdown restarts at 119.
        LoginRoutes.sentAt[phone] = 0L
        val first = LoginRoutes.sentCodes[phone]
        resend.performClick()
        LoginTesting.waitFor { LoginRoutes.sentCodes[phone] != first && resend.text.toString() == "119秒后重新获取" }
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        LoginTesting.start(null)
        activity = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        val info = text(R.id.agreeInfo).text as Spanned
        // Clicks each clickable span in the agreement text in order; each click must start
        // PhoneLoginWebClientActivity, and its url extra is collected.
        val urls = info.getSpans(0, info.length, ClickableSpan::class.java).map { span ->
            span.onClick(text(R.id.agreeInfo))
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(PhoneLoginWebClientActivity::class.java.name, next.component!!.className)
            next.getStringExtra("url")
        }
        // The privacy link comes first and the agreement second, both as passed through
        // ProtocolParams in LoginTesting.start.
        assertEquals(listOf(LoginTesting.PRIVACY_URL, LoginTesting.AGREEMENT_URL), urls)
    }

    @Test
    fun pageWithoutSmsOffersThirdPartyLoginsAndLinks() {
        LoginTesting.start(null)
        // LoginTesting.start sets showNoSmsLogin to false, so it and the buttons are set here,
        // after start and before the activity is built.
        com.callaren.phonelogin.PhoneLoginHelper.showNoSmsLogin = true
        com.callaren.phonelogin.PhoneLoginHelper.setBottomBtnShow(Pair(true, true), Pair(true, true), Pair(true, true), Pair(true, true))
        activity = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        for (id in listOf(R.id.llGoHwLogin, R.id.llGoHonorLogin, R.id.llGoAliLogin, R.id.llGoWxLogin)) view(id).performClick()
        // Each row reports one event of type sms_login. The Huawei row goes through onOtherLogin,
        // which LoginTesting records with the "huawei:" prefix.
        assertEquals(listOf("huawei:sms_login", "honor:sms_login", "alipay:sms_login", "wechat:sms_login"), LoginTesting.events)
        val info = text(R.id.agreeInfo).text as Spanned
        // The first span is the privacy link.
        info.getSpans(0, info.length, ClickableSpan::class.java).first().onClick(text(R.id.agreeInfo))
        assertEquals(LoginTesting.PRIVACY_URL, shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }
}
