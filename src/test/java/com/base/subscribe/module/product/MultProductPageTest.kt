/*
 * Runs the multi-product page, MultProductActivity hosting MultProductFragment, over products that
 * PayTestKit.startSubscribe serves for page1. The purchase test walks the whole order: consent
 * dialog, Alipay login through an activity result, and an order that PayRoutes records and Alipay
 * answers as unpaid. It then calls the success lambda, which counts only once PayRoutes says VIP.
 * Results reach the test through the fragment's subCallback, and every wait moves the main
 * looper's clock because the view model pauses between steps. The second test checks that each
 * protocol span opens WebClientActivity with its URL resource.
 */
package com.base.subscribe.module.product

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import app.subscribe.ui2.ProServiceClickListener
import app.subscribe.ui2.RenewalClick
import app.subscribe.ui2.SkuSelectedFetchLambda
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.MemberNoticeDialog
import com.base.subscribe.module.web.WebClientActivity
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes
import java.time.Duration

/** The library's multi-product page (page1): products from the pay server, consent, login, Alipay, the VIP re-check. */
@RunWith(RobolectricTestRunner::class)
class MultProductPageTest {
    /** As PayTestKit.waitFor, with the main looper's clock moving (the view model pauses between its actions). */
    private fun waitFor(done: () -> Boolean) = PayTestKit.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    @Test
    fun consentThenLoginThenAlipayAnswersUnpaidAndSuccessWaitsForTheServersVip() {
        // Both products are Alipay (payChannel 1); ali-month is a subscription with
        // defaultSelected, so the page selects it.
        val token = PayTestKit.startSubscribe(products = """{"page1":[
            {"id":"ali-month","name":"月卡","price":1800,"showPrice":1800,"subscribePrice":1800,"payChannel":1,"skuType":2,"days":30,"external":"{\"interval\":-1}","defaultSelected":true},
            {"id":"ali-year","name":"年卡","price":9800,"showPrice":9800,"payChannel":1,"skuType":1,"days":365,"external":"{\"interval\":-1}"}]}""")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MultProductActivity::class.java,
            Intent(app, MultProductActivity::class.java).putExtra("source", "home")).setup().get() // as launch() starts it
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MultProductFragment
        val failed = mutableListOf<Int>()
        page.subCallback = object : SubCallback {
            override fun paySuccess(source: String, productEntity: ProductEntity?) {}
            override fun payFailed(source: String, productEntity: ProductEntity?, code: Int, msg: String) { failed += code }
        }
        // The list holds both products only after the view model has loaded them from the pay
        // server.
        waitFor { page.productAdapter?.itemCount == 2 }
        val month = page.viewModel.findSelectedProduct()!!
        assertEquals("ali-month", month.sku.id)
        assertTrue(page.viewBinding.rbAliPay.isChecked)

        page.viewBinding.tvBottomBtn.performClick() // a subscription with the box unticked: consent first
        val notice = ShadowDialog.getLatestDialog() as MemberNoticeDialog
        notice.viewBinding.btnX.performClick() // agreed: the box is ticked; logged out, so the Alipay login page opens
        assertTrue(page.viewBinding.cbProtocol.isChecked)
        // The login page is started for a result, so the purchase resumes only when that result is
        // dispatched below.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ALiLoginActivity::class.java.name, login.intent.component!!.className)
        assertFalse(PayRoutes.received.contains("POST /pay/api/v1/sku/payment/create"))

        // Giving the token's account a thirdId and refreshing the SDK's user makes the app logged
        // in before the login result comes back.
        PayRoutes.accounts.getOrPut(token) { PayRoutes.Account() }.thirdId = "1-standin"
        runBlocking { PaySdk.queryUser() }
        // RESULT_OK through the activity result registry resumes the purchase that consent and
        // login paused.
        activity.activityResultRegistry.dispatchResult(login.requestCode, Activity.RESULT_OK, null)
        waitFor { failed.isNotEmpty() } // the order is placed and Alipay answers unpaid
        assertTrue(PayRoutes.received.contains("POST /pay/api/v1/sku/payment/create"))
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())

        val paid = SkuSelectedFetchLambda(1, month, page, month.sku) // what PaySdk.pay calls on success
        paid(month.sku)
        waitFor { failed.size == 2 }
        assertEquals(-1, failed[1]) // reported paid, but the server does not say VIP
        // VIP for 30 days on the server lets the same callback pass its recheck.
        PayRoutes.setVip(token, 30)
        paid(month.sku)
        // The success dialog is added among the page's child fragments.
        waitFor { page.childFragmentManager.fragments.any { it is AutoRenewalVipBuySuccessDialog } }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun protocolLinksOpenTheAppsProtocolPages() {
        PayTestKit.startSubscribe(products = """{"page1":[{"id":"ali-month","name":"月卡","price":1800,"showPrice":1800,"subscribePrice":1800,
            "payChannel":1,"skuType":2,"days":30,"external":"{\"interval\":-1}","defaultSelected":true}]}""")
        val activity = Robolectric.buildActivity(MultProductActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MultProductFragment
        waitFor { page.productAdapter?.itemCount == 1 }
        val text = page.viewBinding.tvProtocol.text as Spanned
        // Each pair is a span class and the string resource holding its URL; the span is looked up
        // by class, so its place in the text does not matter.
        for ((link, url) in listOf(ProServiceClickListener::class.java to com.tools.pay.R.string.vip_service_protocol_url,
                RenewalClick::class.java to com.tools.pay.R.string.auto_renewal_protocol_url)) {
            text.getSpans(0, text.length, link).single().onClick(page.viewBinding.tvProtocol)
            // nextStartedActivity takes the started intents one at a time, so each click is
            // checked against its own intent.
            assertEquals(activity.getString(url), shadowOf(activity).nextStartedActivity.getStringExtra(WebClientActivity.EXTRA_URL))
        }
    }
}
