/*
 * Drives the one-key and SMS logins through the app's own start (LoginTesting.startApp). It then
 * checks what the login routes recorded (logins, sessions, sent codes) and whether PaySdk sees the
 * login. showPage is the shared entry: it starts the app with a given number, sets all four
 * bottom-button pairs, opens the settings tab and taps the account row. Tests then reach the
 * one-key dialog through ShadowDialog.getLatestDialog and find its views by tag or id. Server
 * answers arrive on other threads, so each wait goes through LoginTesting.waitFor, which pumps the
 * main looper between checks.
 */
package login

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.analytics.ShadowMobclickAgent
import app.page.handlers.AccountFragment
import com.tools.pay.PaySdk
import android.widget.TextView
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.draritia.genie.R as GenieR
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.WritingTesting
import com.draritia.genie.presentation.page.WritingTesting.page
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

/** The one-key login page, opened from the settings tab's account row as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {
    private fun showPage(number: String?): Pair<FragmentActivity, AccountFragment> {
        val home = LoginTesting.startApp(number)
        // The button pairs are set before the row is tapped, so the page is built with them; the
        // third-party test below clicks these buttons by id.
        PhoneLoginHelper.setBottomBtnShow(Pair(true, true), Pair(true, true), Pair(true, true), Pair(true, true))
        val settings = LoginTesting.settingsTab(home)
        settings.binding!!.personInfoLayout.performClick()
        // With a null number nothing is awaited after the tap.
        if (number != null) LoginTesting.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return home to settings
    }

    /**
     * Reads the name in the settings tab's account row; after any login the tests expect the pay
     * part's no-nickname string here.
     */
    private fun AccountFragment.shownName() = binding!!.tvPersonName.text.toString()

    @Test
    fun oneKeyLoginLogsTheUserInForThePayPartToo() {
        ShadowMobclickAgent.events.clear()
        val (home, settings) = showPage(LoginTesting.PHONE)
        val page = ShadowDialog.getLatestDialog()
        // The number 13800138000 is shown with its first three and last four digits kept and the
        // middle four replaced by stars.
        assertEquals("138****8000", page.window!!.decorView.findViewWithTag<TextView>("standin_number").text.toString())
        LoginTesting.answerOneKeyPage()
        // Exactly one login reached the login routes, and it carries the phone number given to
        // startApp.
        assertEquals(listOf("7:13800138000"), LoginRoutes.logins)
        assertFalse(page.isShowing)
        // the pay part's login events reach Reporter2 (Umeng) through the hook the app's start sets
        assertTrue(ShadowMobclickAgent.events.containsAll(listOf("show" to mapOf("page" to "login_popup"), "success" to mapOf("login" to "number"))))
        // The row's name is filled in after the login completes, so it is polled rather than read
        // once.
        LoginTesting.waitFor { settings.shownName() == home.getString(GenieR.string.str_pay_no_nickname_str) }
    }

    @Test
    fun withoutMobileNumberAToolsGateOpensTheSmsPageAndItsLoginCountsForThePayPartToo() {
        // A null number gives the one-key helper no number, so the tool's logged-out gate goes to
        // the SMS activity instead of the one-key dialog.
        val home = LoginTesting.startApp(null)
        val tool = WritingTesting.openTool(home, AiFunction.AiWrite)
        tool.page<AIWriteFragment>().binding.inputEditor.setText("写一首小诗")
        tool.page<AIWriteFragment>().binding.titleText.performClick() // generate, logged out
        // Under Robolectric a started activity is only recorded as an intent; it is built by hand
        // from that intent below.
        val next = shadowOf(tool).nextStartedActivity
        assertEquals(PlNoteLoginActivity::class.java.name, next.component!!.className)
        assertEquals("dire_open", next.getStringExtra(PlNoteLoginActivity.STATE_EXTRA_OPEN_TYPE))
        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java, next).setup().get()
        // Looks inside the nav host's current primary fragment, so the same helper follows the
        // move from phone entry to code entry; it returns null while the id is not on the current
        // page, which the wait for etInputVerify relies on.
        fun view(id: Int) = (sms.supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.View>(id)
        (view(R.id.etInputPhone) as TextView).text = "13912345678"
        view(R.id.multipleIvAgree).performClick()
        view(R.id.btnGetPhone).performClick()
        LoginTesting.waitFor { view(R.id.etInputVerify) != null }
        (view(R.id.etInputVerify) as TextView).text = LoginRoutes.sentCodes["13912345678"]
        view(R.id.btnGetSubmit).performClick()
        LoginTesting.waitFor { PaySdk.isLogin() }
        assertEquals(listOf("8:13912345678"), LoginRoutes.logins)
        // The settings tab is opened only now, and it already shows the pay part's no-nickname
        // name, so the SMS login reached the pay part too.
        assertEquals(home.getString(GenieR.string.str_pay_no_nickname_str), LoginTesting.settingsTab(home).shownName())
    }

    @Test
    fun thirdPartyButtonsAndCloseLogNobodyIn() {
        showPage(LoginTesting.PHONE)
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        // The three third-party buttons and the close button only raise callbacks and close the
        // page; none of them creates a session.
        for (id in listOf(R.id.llPLAliPayLogin, R.id.llPlWX, R.id.llPlHonorLogin)) view.findViewById<android.view.View>(id).performClick()
        view.findViewById<android.view.View>(R.id.ivPlClose).performClick()
        assertTrue(LoginRoutes.sessions.isEmpty())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(PaySdk.isLogin())
    }

    @Test
    fun agreementLinkOpensItsPage() {
        val (home, _) = showPage(LoginTesting.PHONE)
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        // findViewWithText requires exactly one view with this text.
        view.findViewWithText("《用户协议》").performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(PhoneLoginWebClientActivity::class.java.name, next.component!!.className)
        // The URL comes from the app's resources rather than LoginTesting.AGREEMENT_URL, because
        // startApp goes through the app's own start and not LoginTesting.start.
        assertEquals(home.getString(GenieR.string.user_agreement_url), next.getStringExtra("url"))
        val page = Robolectric.buildActivity(PhoneLoginWebClientActivity::class.java, next).setup().get()
        assertEquals("《用户协议》", page.binding.tvWebTitle.text.toString())
    }

    @Test
    fun closingTheLoginPageClosesTheOneKeyPageAndTheSmsPages() {
        showPage(LoginTesting.PHONE)
        // An SMS activity is opened alongside the one-key dialog, so one closeLoginPage call must
        // end both.
        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        PhoneLoginHelper.closeLoginPage()
        // The finish can be posted rather than done inside the call, hence the wait.
        LoginTesting.waitFor { sms.isFinishing }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun logoutEndsTheLoginOnBothServersAndWarmsTheOneKeyPageAgain() {
        showPage(LoginTesting.PHONE)
        LoginTesting.answerOneKeyPage()
        // Reset to 0 so the wait below can only pass once the logout has set the state to loading
        // again.
        OneKeyLoginManager.hasPreGotNum = 0
        var out: Boolean? = null
        // The logout runs as a coroutine on the main scope; out stays null until it returns, and
        // waitFor pumps the main looper so it can make progress.
        kotlinx.coroutines.MainScope().launch { out = logoutLambda() }
        // Both must hold: the logout has returned, and the one-key manager has started fetching
        // the number again.
        LoginTesting.waitFor { out != null && OneKeyLoginManager.hasPreGotNum == OneKeyLoginManager.STATE_NUM_LOADING }
        assertEquals(true, out)
        assertTrue(LoginRoutes.sessions.isEmpty())
        assertFalse(com.tools.pay.PaySdk.isLogin())
        // The number is kept in a static field of the one-key helper, so it is reset here.
        PhoneNumberAuthHelper.testNumber = null
    }

    /**
     * findViewsWithText matches the views' text; single() throws on zero or several matches, so a
     * missing or duplicated link fails here.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }
}
