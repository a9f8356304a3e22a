/*
 * Robolectric tests for the retention offer that appears after the purchase page is left, one test
 * per plan code. Each test starts the app logged in with a one-product catalogue, then leavePage
 * sets the plan, opens the purchase page from settings, presses back and builds the
 * SubRetentionActivity that this starts. pay taps the offer and hands the started purchase
 * activity its result. The tests share the PayRoutes account under the device token, whose vip
 * field and received request list show whether a purchase was verified, and Iap.standInPaid, which
 * decides whether a purchase goes through.
 */
package com.common.pay.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.retain.RetainPlanDialog2
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.PayUtils2
import app.retain.RetainPlan1Dialog
import app.retain.RetainPlanDialog
import com.common.pay.R
import com.huawei.hms.iap.Iap
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import kotlinx.coroutines.runBlocking
import login.LoginTesting
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes
import java.time.Duration

/** Leaving the purchase page shows the current plan's retention offer, which pays through Huawei IAP. */
@RunWith(RobolectricTestRunner::class)
class SubRetentionTest {
    private lateinit var token: String
    private lateinit var home: FragmentActivity

    @Before
    fun start() {
        // Set before startApp, so the whole app run sees a device whose maker reads HUAWEI.
        ShadowBuild.setManufacturer("HUAWEI")
        // ActivityStack registers with the first test's application only; pages of earlier tests go
        stack.ActivityStack.activities.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(stack.ActivityStack)
        home = LoginTesting.startApp(LoginTesting.PHONE, products = """{"page1":[
            {"id":"hw-year","name":"年卡","price":9800,"showPrice":4900,"payChannel":5,"skuType":1,"days":365,"defaultSelected":true,
             "external":"{\"interval\":-1,\"isDiscount\":true,\"originalPrice\":9800}"}]}""")
        // Read after startApp; every later account lookup in PayRoutes.accounts uses this key.
        token = PaySdk.deviceToken
        // The value is in millionths, so 49_000_000 matches the showPrice 4900 that the page
        // displays as 49.
        Iap.standInPrices["hw-year"] = 49_000_000L
        // False by default, so a test's first purchase ends unpaid until the test flips it.
        Iap.standInPaid = false
    }

    /** Opens the purchase page from the settings tab's VIP row under [plan], leaves it, and opens what it starts. */
    private fun leavePage(plan: String): SubRetentionActivity {
        // Set before fetchCurrentPlan on the next line, so the plan fetched there follows [plan].
        PayRoutes.planCodes["LQDOPVDUFN"] = plan
        runBlocking { PayUtils2.fetchCurrentPlan() }
        LoginTesting.settingsTab(home).binding!!.vipRangeLayout.performClick()
        val page = Robolectric.buildActivity(SubMultiProductsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.findFragmentById(R.id.subMultiProductsContainer) as SubMultiProductsFragment
        // Both catalogues give one row here: the single product from start, or under plan three
        // the two products less the hidden discount one.
        PayTestKit.waitFor { fragment.view?.findViewById<RecyclerView>(R.id.sub_recyclerView)?.adapter?.itemCount == 1 }
        PayRoutes.accounts.getOrPut(token) { PayRoutes.Account() }.thirdId = "5-standin" // logged in, after the SDK's start logged out
        runBlocking { PaySdk.queryUser() }
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        // Advances the main looper 300 ms so that work posted after the finish, such as starting
        // the retention page, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // the page on top starts it (ActivityStack may still hold pages of earlier tests)
        val activity = Robolectric.buildActivity(SubRetentionActivity::class.java, startedNext(SubRetentionActivity::class.java)).setup().get()
        // Each call pops one started-for-result entry; emptying the queue here lets pay's peek see
        // only what a tap starts.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit // the list the pay page's start is read from
        return activity
    }

    /** Taps [pay] and answers Huawei's purchase page as the stand-in store does. */
    private fun pay(activity: SubRetentionActivity, pay: () -> Any?) {
        Thread.sleep(510) // the pay button ignores a tap within 500 ms (System.currentTimeMillis) of the last
        pay()
        // Waits because the purchase page is started asynchronously after the tap.
        PayTestKit.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        // The result code is always RESULT_OK; whether the purchase counts is decided by
        // Iap.standInPaid, as the first, unpaid round in each paying test shows.
        activity.activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_OK, started.intent)
    }

    /**
     * Passes only when the verify request was sent, the account's vip moved from 0 to 1, and the
     * offer dialog was removed.
     */
    private fun assertPaidAndClosed(activity: SubRetentionActivity, dialog: DialogFragment) {
        PayTestKit.waitFor { activity.isFinishing }
        assertTrue(PayRoutes.received.contains("POST /pay/api/v1/sku/huawei/verify"))
        assertEquals(1, PayRoutes.accounts[token]!!.vip)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun planOneOffersThePageProductAndPays() {
        val activity = leavePage("PLAN1")
        val dialog = activity.supportFragmentManager.findFragmentByTag("RetainPlan1Dialog") as RetainPlan1Dialog
        // The product loads asynchronously, so the price is read only after exitProduct is set.
        PayTestKit.waitFor { dialog.exitProduct != null }
        // showPrice 4900 is displayed as 49.
        assertEquals("49", dialog.mProductPrice!!.text.toString())

        pay(activity) { dialog.mPayButton!!.performClick() } // the stand-in store answers unpaid
        PayTestKit.waitFor { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        assertEquals(0, PayRoutes.accounts[token]!!.vip)

        Iap.standInPaid = true // the test's own switch
        pay(activity) { dialog.mPayButton!!.performClick() }
        assertPaidAndClosed(activity, dialog)
    }

    @Test
    fun aSecondTapOnPayWithin500msStartsNothing() {
        val activity = leavePage("PLAN1")
        val dialog = activity.supportFragmentManager.findFragmentByTag("RetainPlan1Dialog") as RetainPlan1Dialog
        PayTestKit.waitFor { dialog.exitProduct != null }
        // Both taps fall inside one pay call, so only the first one may start the purchase page.
        pay(activity) { dialog.mPayButton!!.performClick(); dialog.mPayButton!!.performClick() }
        PayTestKit.waitFor { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        // pay consumed the single started activity, so an empty queue proves the second tap
        // started nothing.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    @Test
    fun planTwoOffersTheDiscountAndPaysAfterLogin() {
        val activity = leavePage("PLAN2")
        val dialog = activity.supportFragmentManager.findFragmentByTag("RetainPlanDialog") as RetainPlanDialog
        assertEquals("49", dialog.binding.subPriceNew.text.toString())
        // The original price 9800 is displayed as ¥98/ next to the showPrice 4900 shown as 49.
        assertEquals("¥98/", dialog.binding.tvOriginalPriceNew.text.toString())

        val login = {
            dialog.binding.btnPay.performClick() // the offer asks for login first
            LoginTesting.answerOneKeyPage()
        }
        // The login step runs on every pay call, so it is answered again on the second, paid
        // round.
        pay(activity, login)
        PayTestKit.waitFor { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        assertEquals(0, PayRoutes.accounts[token]!!.vip)

        Iap.standInPaid = true
        pay(activity, login)
        assertPaidAndClosed(activity, dialog)
    }

    @Test
    fun planThreeShowsTheDiscountPriceAndOpensThePageAgain() {
        // under plan three the page hides its discount products until the offer has been shown
        PayRoutes.install(PayTestKit.catalogue("""{"page1":[
            {"id":"hw-year","name":"年卡","price":9800,"showPrice":9800,"payChannel":5,"skuType":1,"days":365,"external":"{\"interval\":-1}"},
            {"id":"hw-year-off","name":"年卡","price":9800,"showPrice":4900,"payChannel":5,"skuType":1,"days":365,
             "external":"{\"interval\":-1,\"isDiscount\":true,\"originalPrice\":9800}"}]}"""))
        Iap.standInPrices["hw-year"] = 98_000_000L
        Iap.standInPrices["hw-year-off"] = 49_000_000L
        val activity = leavePage("PLAN3")
        // RetainPlanDialog2 is a plain Dialog, so it is found through ShadowDialog rather than the
        // fragment manager.
        val dialog = ShadowDialog.getLatestDialog() as RetainPlanDialog2
        assertTrue(dialog.isShowing)
        assertEquals("49", dialog.findViewById<TextView>(R.id.tv_discount_price).text.toString())
        dialog.findViewById<View>(R.id.tv_buy).performClick()
        // Tapping buy reopens the purchase page with a source naming the plan and finishes the
        // retention page.
        assertEquals("retain_PLAN3", startedNext(SubMultiProductsActivity::class.java).getStringExtra("extra_source"))
        assertTrue(activity.isFinishing)
    }

    /**
     * Pops started activities until one matches [page], dropping the others; first throws
     * NoSuchElementException if the queue runs out.
     */
    private fun startedNext(page: Class<*>) = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .first { it.component?.className == page.name }
}
