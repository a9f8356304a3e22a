/*
 * Starts the whole app through LoginTesting, opens the home screen's settings fragment and taps
 * its rows to check the contact dialog and the logout flow against the pay routes served by
 * StandInServer. Logout finishes off the test thread, so those tests poll with
 * LoginTesting.waitFor instead of asserting right after a click. Each logout test checks both the
 * pay SDK's login flag and the shown person name.
 */
package app.page.handlers

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui2.FeedbackDialog
import com.draritia.genie.R
import com.draritia.genie.idle
import com.draritia.genie.shownDialog
import com.tools.pay.PaySdk
import login.LoginTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes
import standin.StandInServer

/** The settings tab's contact-us and logout rows, tapped on the home screen's third tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    /** Home with the settings tab shown after the program's start, logged in on the one-key page if [loggedIn]. */
    private fun settingsTab(loggedIn: Boolean): Pair<FragmentActivity, AccountFragment> {
        val home = LoginTesting.startApp(LoginTesting.PHONE)
        if (loggedIn) LoginTesting.logInFromSettings(home)
        return home to LoginTesting.settingsTab(home)
    }

    private fun AccountFragment.tapRow(position: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.bingronFragmentSettingRv)
        // The list needs bounds so that a holder exists for the position; a row that was not laid
        // out leaves it null and the !! throws.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun contactUsDialsAndCopiesThePhone() {
        val (home, settings) = settingsTab(loggedIn = false)
        settings.tapRow(3)
        val dialog = shownDialog() as FeedbackDialog
        val phone = home.getString(R.string.company_phone)
        // The view with id tv_send_email is expected to start a dial intent carrying the phone
        // string as a tel: URI.
        dialog.findViewById<TextView>(R.id.tv_send_email).performClick()
        val dial = shadowOf(home.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:$phone"), dial.data)
        // A long press on the number puts the same phone string on the clipboard as its first
        // item.
        dialog.findViewById<TextView>(R.id.tv_phone_num).performLongClick()
        val clip = home.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(phone, clip.getItemAt(0).text.toString())
        dialog.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun logoutAsksThenLogsOutOnThePayServer() {
        val (home, settings) = settingsTab(loggedIn = true)
        assertTrue(PaySdk.isLogin())
        settings.tapRow(2)
        val confirm = shownDialog() as app.pay.ui.PayConfirmDialog
        // Cleared just before confirming, so the checks below see only requests caused by this
        // tap.
        PayRoutes.received.clear()
        confirm.getBinding().footerText.performClick()
        LoginTesting.waitFor { !confirm.isShowing }
        // The received list is read while holding the PayRoutes lock.
        LoginTesting.waitFor { synchronized(PayRoutes) { PayRoutes.received.contains("POST /pay/api/v1/user/logout") } }
        LoginTesting.waitFor {
            !PaySdk.isLogin() && settings.requireView().findViewById<TextView>(R.id.tv_person_name).text.toString() == home.getString(R.string.str_pay_visitor)
        }
    }

    @Test
    fun accountRowLogoutKeepsTheLoginWhenThePayServerRefuses() {
        val (home, settings) = settingsTab(loggedIn = true)
        // The logout route now answers with a failed result and code 300.
        StandInServer.route("POST /pay/api/v1/user/logout") { it.result(false, 300, "refused") }
        // Counted before the tap, so the wait below passes only on a new toast.
        val toasts = ShadowToast.shownToastCount()
        // Logout here starts from the person info area, not a list row, and its dialog's confirm
        // view comes from the pay module's resources.
        settings.binding!!.personInfoLayout.performClick()
        idle()
        shownDialog()!!.findViewById<TextView>(com.common.pay.R.id.tv_confirm).performClick()
        LoginTesting.waitFor { ShadowToast.shownToastCount() > toasts } // the failure toast
        assertTrue(PaySdk.isLogin())
        assertFalse(settings.requireView().findViewById<TextView>(R.id.tv_person_name).text.toString() == home.getString(R.string.str_pay_visitor))
    }
}
