package login

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.launch
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import phone.onekeylogin.OneKeyLoginManager
import standin.LoginRoutes

/** The page the one-key login is started from; Robolectric's activity context has no display of its own. */
class HostActivity : androidx.fragment.app.FragmentActivity() {
    @Suppress("DEPRECATION")
    override fun getDisplay(): android.view.Display = windowManager.defaultDisplay
}

@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {
    private fun showPage(number: String?): Activity {
        LoginTesting.start(number)
        PhoneLoginHelper.setBottomBtnShow(Pair(true, true), Pair(true, true), Pair(true, true), Pair(true, true))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        PhoneLoginHelper.startOneKeyLogin(activity)
        return activity
    }

    @Test
    fun oneKeyLoginSendsTheTokenAndLogsIn() {
        showPage("13800138000")
        val page = ShadowDialog.getLatestDialog()
        assertEquals("138****8000", page.window!!.decorView.findViewWithTag<TextView>("standin_number").text.toString())
        page.window!!.decorView.findViewWithTag<CheckBox>("standin_privacy").isChecked = true
        page.window!!.decorView.findViewWithTag<Button>("standin_login").performClick()
        LoginTesting.waitFor { LoginTesting.events.isNotEmpty() }
        assertEquals(listOf("success:one_key_login"), LoginTesting.events)
        assertEquals(listOf("7:13800138000"), LoginRoutes.logins)
        assertFalse(page.isShowing)
    }

    @Test
    fun withoutMobileNumberTheSmsPageOpens() {
        val activity = showPage(null)
        assertEquals(listOf("sdkError:600008"), LoginTesting.events)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlNoteLoginActivity::class.java.name, next.component!!.className)
        assertEquals("dire_open", next.getStringExtra(PlNoteLoginActivity.STATE_EXTRA_OPEN_TYPE))
    }

    @Test
    fun thirdPartyButtonsReachTheirLoginPathsWithoutLoggingIn() {
        showPage("13800138000")
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        for (id in listOf(R.id.llPlHuaWeiLogin, R.id.llPLAliPayLogin, R.id.llPlWX, R.id.llPlHonorLogin)) view.findViewById<android.view.View>(id).performClick()
        view.findViewById<android.view.View>(R.id.ivPlClose).performClick()
        assertEquals(listOf("huawei:one_key_login", "alipay:one_key_login", "wechat:one_key_login", "honor:one_key_login",
            "cancel:one_key_login"), LoginTesting.events)
        assertTrue(LoginRoutes.sessions.isEmpty())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun agreementLinkOpensItsPage() {
        val activity = showPage("13800138000")
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        view.findViewWithText("《用户协议》").performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PhoneLoginWebClientActivity::class.java.name, next.component!!.className)
        assertEquals(LoginTesting.AGREEMENT_URL, next.getStringExtra("url"))
        val page = Robolectric.buildActivity(PhoneLoginWebClientActivity::class.java, next).setup().get()
        assertEquals("《用户协议》", page.binding.tvWebTitle.text.toString())
    }

    @Test
    fun closingTheLoginPageClosesTheOneKeyPageAndTheSmsPages() {
        showPage("13800138000")
        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        PhoneLoginHelper.closeLoginPage()
        LoginTesting.waitFor { sms.isFinishing }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun logoutClearsTheServerSessionAndWarmsTheOneKeyPageAgain() {
        val token = com.tools.pay.PayTestKit.start()
        standin.PayRoutes.accounts[token] = standin.PayRoutes.Account(thirdId = "7-13800138000")
        LoginTesting.start("13800138000", loggedIn = true)
        OneKeyLoginManager.hasPreGotNum = 0
        var out: Boolean? = null
        kotlinx.coroutines.MainScope().launch { out = logoutLambda() }
        LoginTesting.waitFor { out != null && OneKeyLoginManager.hasPreGotNum == OneKeyLoginManager.STATE_NUM_LOADING }
        assertEquals(true, out)
        assertEquals(null, standin.PayRoutes.accounts[token]!!.thirdId)
        assertFalse(com.tools.pay.PaySdk.isLogin())
        PhoneNumberAuthHelper.testNumber = null
    }

    private fun android.view.View.findViewWithText(text: String): android.view.View {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }
}
