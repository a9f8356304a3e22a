/*
 * Opens SingleProductActivity for page4, whose one product has a countdown interval of 600 and
 * extra fields for the button and detail text. The tests check what the page shows and what must
 * happen before an order is placed. open() waits until the fragment holds its product and the
 * latest dialog is no longer showing. The second test calls the success lambda directly and looks
 * for the success dialog among the parent fragment manager's fragments.
 */
package com.base.subscribe.module.product

import android.content.Intent
import app.subscribe.ui2.SingleProductPurchaseLambda
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.PayRoutes

/** The single-product page (page4): its countdown product from the pay server, login and consent before paying. */
@RunWith(RobolectricTestRunner::class)
class SingleProductPageTest {
    /**
     * Set in start() before each test; the account data and setVip are keyed by it.
     */
    private lateinit var token: String

    @Before
    fun start() {
        token = PayTestKit.startSubscribe(products = """{"page4":[{"id":"ali-week","name":"周卡","price":1800,"showPrice":990,
            "subscribePrice":1800,"payChannel":1,"skuType":2,"days":7,"detail":"解锁全部功能",
            "external":"{\"interval\":600,\"btnText\":\"立即开通\",\"btnTag\":\"限时\"}"}]}""")
    }

    private fun open(): Pair<SingleProductActivity, SingleProductFragment> {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SingleProductActivity::class.java,
            Intent(app, SingleProductActivity::class.java).putExtra("source", "home")).setup().get() // as launch() starts it
        PayTestKit.waitFor { activity.mFragment.mCurrentProduct != null && !ShadowDialog.getLatestDialog().isShowing }
        return activity to activity.mFragment
    }

    @Test
    fun showsItsProductAndAsksForLoginThenConsentBeforePaying() {
        val (activity, page) = open()
        val binding = page.mBinding!!
        assertEquals("ali-week", page.mCurrentProduct!!.sku.id)
        // detail and btnTag from the product JSON end up in the content text and in the hint
        // beside the button.
        assertEquals("解锁全部功能", binding.tvVipSingleContent.text.toString())
        assertEquals("限时", binding.vipBtSubscribeRightHint.text.toString())

        binding.vipBtSubscribe.performClick() // logged out: the Alipay login page opens
        assertEquals(ALiLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Login comes from a thirdId on the token's account, which PaySdk.queryUser picks up.
        PayRoutes.accounts.getOrPut(token) { PayRoutes.Account() }.thirdId = "1-standin"
        runBlocking { PaySdk.queryUser() }
        binding.vipBtSubscribe.performClick() // logged in, consent box unticked: the member notice first
        assertTrue(ShadowDialog.getLatestDialog() is MemberNoticeDialog)
        assertFalse(PayRoutes.received.contains("POST /pay/api/v1/sku/payment/create"))
    }

    @Test
    fun aReportedPaymentShowsSuccessOnlyWhenTheServerSaysVip() {
        val (_, page) = open()
        val sku = page.mCurrentProduct!!.sku
        val paid = SingleProductPurchaseLambda(page, sku) // what PaySdk.pay calls on success
        paid(sku)
        // Waits until no dialog is showing, so the recheck has finished before the absence of the
        // success dialog is asserted.
        PayTestKit.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(page.parentFragmentManager.fragments.any { it is AutoRenewalVipBuySuccessDialog })
        // VIP for 7 days, the product's days, lets the next report pass.
        PayRoutes.setVip(token, 7)
        paid(sku)
        PayTestKit.waitFor { page.parentFragmentManager.fragments.any { it is AutoRenewalVipBuySuccessDialog } }
    }
}
