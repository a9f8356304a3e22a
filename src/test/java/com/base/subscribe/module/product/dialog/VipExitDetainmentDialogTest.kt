/*
 * Tests VipExitDetainmentDialog, which MultProductFragment keeps in mExitDialog with the page2
 * product, and the auto-renewal notice behind the page's protocol text. The @Before method serves
 * page1 and page2 products and opens the page the way launch() does. It then waits until both are
 * loaded and mIsCanClose is set, and each test opens the dialog by back press or by the close
 * button. Results arrive through the page's subCallback as text, and waits move the main looper's
 * clock because the view model and the close countdown run on it. The purchase test places an
 * Alipay order that comes back unpaid, then calls the success callback before and after PayRoutes
 * gives VIP.
 */
package com.base.subscribe.module.product.dialog

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import app.subscribe.ui2.UserInfoFetchCallback
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.MultProductActivity
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.web.WebClientActivity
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
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes
import java.time.Duration

/** The multi-product page's exit retention dialog (its page2 product, paid as the page's channels allow) and the page's auto-renewal notice. */
@RunWith(RobolectricTestRunner::class)
class VipExitDetainmentDialogTest {
    private lateinit var activity: MultProductActivity
    private lateinit var page: MultProductFragment
    private lateinit var token: String
    /**
     * Filled by the page's subCallback as paid followed by the sku id, or failed followed by the
     * code, in call order.
     */
    private val results = mutableListOf<String>()

    /** As PayTestKit.waitFor, with the main looper's clock moving (the view model and the close countdown wait on it). */
    private fun waitFor(done: () -> Boolean) = PayTestKit.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    @Before
    fun open() {
        token = PayTestKit.startSubscribe(products = """{
            "page1":[{"id":"ali-month","name":"月卡","price":1800,"showPrice":1800,"subscribePrice":1800,"payChannel":1,"skuType":2,"days":30,"external":"{\"interval\":-1}"}],
            "page2":[{"id":"ali-quarter","name":"季卡","price":6800,"showPrice":2900,"subscribePrice":6800,"payChannel":1,"skuType":2,"days":90,"external":"{\"interval\":-1}"}]}""")
        runBlocking { PaySdk.queryUser() } // not VIP: the page, not SubFeatureFragment (the SDK's user outlives a test)
        val app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(MultProductActivity::class.java,
            Intent(app, MultProductActivity::class.java).putExtra("source", "home")).setup().get() // as launch() starts it
        page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MultProductFragment
        page.subCallback = object : SubCallback {
            override fun paySuccess(source: String, productEntity: ProductEntity?) { results += "paid ${productEntity?.sku?.id}" }
            override fun payFailed(source: String, productEntity: ProductEntity?, code: Int, msg: String) { results += "failed $code" }
        }
        waitFor { page.productAdapter?.itemCount == 1 && page.mExitDialog!!.exitSkus.isNotEmpty() && page.mIsCanClose } // page1 and page2 in, the close countdown over
    }

    /**
     * The dialog is added when back is pressed or the close button is tapped; waiting for
     * isResumed makes sure its views exist before the test reads them.
     */
    private fun exitDialog(): VipExitDetainmentDialog {
        val dialog = page.mExitDialog!!
        PayTestKit.waitFor { dialog.isResumed }
        return dialog
    }

    @Test
    fun backShowsTheExitProductWhichPaysOnlyWhenTheServerSaysVip() {
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = exitDialog()
        assertEquals("季卡", dialog.viewBinding.productTitle.text.toString())
        // showPrice 2900 divided by 100 gives the 29 shown.
        assertEquals("¥29", dialog.viewBinding.price.text.toString())

        PayRoutes.accounts.getOrPut(token) { PayRoutes.Account() }.thirdId = "1-standin" // logged in, after the SDK's start logged out
        runBlocking { PaySdk.queryUser() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // past the button's debounce
        dialog.viewBinding.actionButton.performClick() // consent box unticked: the member notice asks first
        (ShadowDialog.getLatestDialog() as MemberNoticeDialog).viewBinding.btnX.performClick() // agreed: ticks the box and pays
        assertTrue(dialog.viewBinding.cbAgreement.isChecked)
        waitFor { results.isNotEmpty() } // the order is placed and Alipay answers unpaid
        assertTrue(PayRoutes.received.contains("POST /pay/api/v1/sku/payment/create"))
        // single() also checks that the unpaid order produced exactly one result.
        assertTrue(results.single().startsWith("failed "))
        assertEquals(activity.getString(R.string.str_vip_pay_error), ShadowToast.getTextOfLatestToast())

        val product = dialog.exitProduct!!
        val paid = UserInfoFetchCallback(1, product, dialog) // what PaySdk.pay calls on success
        paid(product.sku)
        waitFor { results.size == 2 }
        assertEquals("failed -1", results[1]) // reported paid, but the server does not say VIP
        // The failed recheck leaves the dialog added.
        assertTrue(dialog.isAdded)
        PayRoutes.setVip(token, 90)
        paid(product.sku)
        waitFor { results.size == 3 }
        assertEquals("paid ali-quarter", results[2])
        // On success the dialog is removed, and the success dialog appears among the page's child
        // fragments rather than the dialog's.
        assertFalse(dialog.isAdded)
        assertTrue(page.childFragmentManager.fragments.any { it is AutoRenewalVipBuySuccessDialog })
    }

    @Test
    fun closeButtonShowsTheExitDialogWhoseLinksOpenTheirPagesAndWhoseCloseEndsThePage() {
        page.viewBinding.back.performClick()
        val dialog = exitDialog()
        val text = dialog.viewBinding.tvProtocol.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size) // a subscription: service and renewal protocols
        links.forEach { it.onClick(dialog.viewBinding.tvProtocol) }
        // The two started intents are taken in turn and compared as a set, so the order in which
        // the spans fire does not matter.
        val urls = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity).map {
            assertEquals(WebClientActivity::class.java.name, it.component!!.className)
            it.getStringExtra(WebClientActivity.EXTRA_URL)
        }.toSet()
        assertEquals(setOf(activity.getString(com.tools.pay.R.string.vip_service_protocol_url),
            activity.getString(com.tools.pay.R.string.auto_renewal_protocol_url)), urls)

        // 400 ms passes the close button's debounce, as with the action button above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        dialog.viewBinding.ivClose.performClick()
        // Idling lets the dismissal and finish run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePagesRenewalHelpIconShowsTheNoticeWhichCloses() {
        val text = page.viewBinding.tvProtocol.text as Spanned
        // Only a span covering the last character is taken, which is the help icon; single() fails
        // if there is none or more than one there.
        text.getSpans(text.length - 1, text.length, ClickableSpan::class.java).single().onClick(page.viewBinding.tvProtocol)
        val notice = ShadowDialog.getLatestDialog() as AutoRenewalNoticeDialog
        assertTrue(notice.isShowing)
        assertEquals(activity.getString(com.tools.pay.R.string.vipdialog_renewal_notice_title), notice.viewBinding.title.text.toString())
        notice.viewBinding.confirm.performClick()
        assertFalse(notice.isShowing)
    }
}
