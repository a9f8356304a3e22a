package com.common.pay.ui

import android.app.Activity
import android.os.Build
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.session.UserStore
import com.common.pay.R
import com.huawei.hms.iap.Iap
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import login.LoginTesting
import standin.LoginRoutes
import standin.PayRoutes

/** The host purchase page on a Huawei device: products from the pay server, pay through Huawei IAP. */
@RunWith(RobolectricTestRunner::class)
class SubMultiProductsTest {
    private lateinit var token: String
    /**
     * Two products on page1, both on pay channel 5, which getPayChannel reports. The yearly one is
     * skuType 1 and selected by default; the monthly one is skuType 2 with a subscribePrice.
     * Prices are in hundredths (9800 is 98). One test appends a product by replacing the single
     * closing "}]}", so the text must end that way.
     */
    private val products = """{"page1":[
            {"id":"hw-year","name":"年卡","price":9800,"showPrice":9800,"payChannel":5,"skuType":1,"days":365,"external":"{\"interval\":-1}","defaultSelected":true},
            {"id":"hw-month","name":"月卡","price":1800,"showPrice":1800,"subscribePrice":1800,"payChannel":5,"skuType":2,"days":30,"external":"{\"interval\":-1}"}]}"""

    @Before
    fun start() {
        // Set first, before the kit starts, so the device reads as Huawei from the start.
        ShadowBuild.setManufacturer("HUAWEI")
        token = PayTestKit.startSubscribe(products = products)
        // The store's prices are the catalogue prices times 10 000: 9800 gives 98_000_000 and 1800
        // gives 18_000_000.
        Iap.standInPrices["hw-year"] = 98_000_000L
        Iap.standInPrices["hw-month"] = 18_000_000L
        PayRoutes.accounts.getOrPut(token) { PayRoutes.Account() }.thirdId = "5-standin" // logged in with Huawei
        // Loads the user before any page opens, so the SDK starts logged in.
        runBlocking { PaySdk.queryUser() }
    }

    /**
     * Returns only when the list's adapter holds both catalogue products.
     */
    private fun open(): Pair<SubMultiProductsActivity, SubMultiProductsFragment> {
        val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.subMultiProductsContainer) as SubMultiProductsFragment
        PayTestKit.waitFor { fragment.view?.findViewById<RecyclerView>(R.id.sub_recyclerView)?.adapter?.itemCount == 2 }
        return activity to fragment
    }

    /** The program's start, logged out, then the purchase page from the settings tab's VIP row. */
    private fun openFromTheStart(catalogue: String = products, count: Int = 2): Pair<SubMultiProductsActivity, SubMultiProductsFragment> {
        val home = LoginTesting.startApp(LoginTesting.PHONE, catalogue) // the program's start, logged out
        LoginTesting.settingsTab(home).binding!!.vipRangeLayout.performClick() // the settings tab's VIP row
        val activity = Robolectric.buildActivity(SubMultiProductsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.subMultiProductsContainer) as SubMultiProductsFragment
        PayTestKit.waitFor { fragment.view?.findViewById<RecyclerView>(R.id.sub_recyclerView)?.adapter?.itemCount == count }
        return activity to fragment
    }

    /** Taps pay and answers Huawei's purchase page as the stand-in store does. */
    private fun pay(activity: SubMultiProductsActivity, fragment: SubMultiProductsFragment, login: () -> Unit = {}) {
        fragment.view!!.findViewById<android.view.View>(R.id.sub_bt_pay).performClick()
        login()
        // The store screen starts after asynchronous steps, so the test waits for it.
        PayTestKit.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        // The result goes through the activity's result registry under the started request code,
        // which routes it back to the caller that launched the store. RESULT_OK counts as paid
        // only when Iap.standInPaid is on.
        activity.activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_OK, started.intent)
    }

    @Test
    fun productsFromTheServerAndUnpaidThenPaidThroughHuawei() {
        val (activity, fragment) = open()
        // The product with defaultSelected true is picked when the page opens.
        assertEquals("hw-year", fragment.getCurSelectedProduct()!!.sku.id)
        assertEquals(5, fragment.getPayChannel())

        pay(activity, fragment) // the stand-in store answers unpaid
        PayTestKit.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast())
        // The server still reports no VIP after the unpaid answer.
        assertFalse(runBlocking { PaySdk.queryUser() }!!.isVip)

        Iap.standInPaid = true // the test's own switch
        pay(activity, fragment)
        // A successful payment shows the success dialog as a child fragment.
        PayTestKit.waitFor { fragment.childFragmentManager.findFragmentByTag("SubPaySuccessDialog") != null }
        assertTrue(PayRoutes.received.contains("POST /pay/api/v1/sku/huawei/verify"))
        // The server marked the account VIP, and the local UserStore followed.
        assertEquals(1, PayRoutes.accounts[token]!!.vip)
        assertTrue(UserStore.getUser()!!.isVip)
    }

    @Test
    fun aSubscriptionAsksForConsentFirst() {
        val (_, fragment) = open()
        // Position 1 is the monthly skuType 2 product; paying for it needs consent first.
        fragment.mSubAdapter!!.setMSelectPos(1)
        assertEquals("hw-month", fragment.getCurSelectedProduct()!!.sku.id)
        fragment.view!!.findViewById<android.view.View>(R.id.sub_bt_pay).performClick()
        PayTestKit.waitFor { fragment.childFragmentManager.findFragmentByTag("DialogProtocolDialog") != null }
        assertNotNull(fragment.mProtocolDialog)
        // No Huawei request left before consent was given.
        assertFalse(PayRoutes.received.any { it.startsWith("POST /pay/api/v1/sku/huawei") })
    }

    /** The renewal terms turned down for one subscription, another picked, its terms agreed and the user logged in: Huawei is asked for that one. */
    @Test
    fun agreeingToTheTermsPaysForTheSubscriptionPickedLast() {
        // The added product needs a store price too: 4500 × 10 000.
        Iap.standInPrices["hw-season"] = 45_000_000L
        // Inserts hw-season as a third product before the closing brackets, so the list must show
        // 3 items.
        val (activity, fragment) = openFromTheStart(products.replace("}]}", "},\n" +
            """{"id":"hw-season","name":"季卡","price":4500,"showPrice":4500,"subscribePrice":4500,"payChannel":5,"skuType":2,"days":90,"external":"{\"interval\":-1}"}]}"""), 3)
        val payButton = fragment.view!!.findViewById<android.view.View>(R.id.sub_bt_pay)
        fragment.mSubAdapter!!.setMSelectPos(1) // the monthly subscription
        payButton.performClick()
        PayTestKit.waitFor { fragment.mProtocolDialog?.isShowing() == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the dialog's buttons take no tap in their first 500 ms
        fragment.mProtocolDialog!!.mCancel!!.performClick() // turned down
        // Waits for the dialog to close before changing the pick, so the next tap opens a fresh
        // dialog.
        PayTestKit.waitFor { fragment.mProtocolDialog?.isShowing() == false }
        fragment.mSubAdapter!!.setMSelectPos(2) // the season subscription
        payButton.performClick()
        PayTestKit.waitFor { fragment.mProtocolDialog?.isShowing() == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.mProtocolDialog!!.mConfirm!!.performClick() // agreed
        // The page was opened logged out, so agreeing leads to the one-key login before the store
        // starts.
        LoginTesting.answerOneKeyPage()
        PayTestKit.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The store is asked for hw-season, the last pick, not the hw-month whose terms were
        // turned down.
        assertEquals("hw-season", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("productId"))
    }

    @Test
    fun payLoggedOutLogsInOnTheOneKeyPageThenThePaymentGoesOn() {
        val (activity, fragment) = openFromTheStart()
        // Login happens between the tap and the store start. The cancel toast shows the store
        // answered unpaid after login.
        pay(activity, fragment) { LoginTesting.answerOneKeyPage() }
        PayTestKit.waitFor { ShadowToast.getTextOfLatestToast() == "已取消支付" }
        // Exactly one login reached the login server, and it carries the test phone number.
        assertEquals(listOf("7:${LoginTesting.PHONE}"), LoginRoutes.logins)
        assertTrue(PaySdk.isLogin())
    }

    @Test
    fun aUserTheServerKnowsAsVipIsToldSoOnLoginAndPaysNothing() {
        val (activity, fragment) = openFromTheStart()
        // Set after the page opened logged out, so only the login answer can tell the page the
        // user is VIP.
        PayRoutes.setVip(PaySdk.deviceToken, 30) // the test's own call: the server knows this user as VIP
        fragment.view!!.findViewById<android.view.View>(R.id.sub_bt_pay).performClick()
        LoginTesting.answerOneKeyPage()
        PayTestKit.waitFor { ShadowToast.getTextOfLatestToast() == "您已经是会员了" }
        assertTrue(activity.isFinishing)
        // Drains every start-for-result until null; none of them may be Huawei's purchase action.
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivityForResult }.any { it.intent.action == "com.huawei.hms.iap.PURCHASE" })
        assertFalse(PayRoutes.received.any { it.startsWith("POST /pay/api/v1/sku/") })
    }

    @Test
    fun theUserBoxLogsInThenOutAfterTheDialogsConfirm() {
        val (_, fragment) = openFromTheStart()
        // The first two views in priceGroup are taken as the avatar and the name, looked up from
        // the root view.
        val (avatar, name) = fragment.binding!!.priceGroup.referencedIds.map { fragment.view!!.rootView.findViewById<android.view.View>(it) }
        avatar.performClick() // logged out: the one-key page
        LoginTesting.answerOneKeyPage()
        PayTestKit.waitFor { PaySdk.isLogin() }
        name.performClick() // logged in: the logout dialog (each view debounces on its own)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Confirming the logout dialog sends the logout request and ends the session.
        dialog.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        PayTestKit.waitFor { !PaySdk.isLogin() }
        assertTrue(PayRoutes.received.contains("POST /pay/api/v1/user/logout"))
        assertFalse(dialog.isShowing)
    }
}
