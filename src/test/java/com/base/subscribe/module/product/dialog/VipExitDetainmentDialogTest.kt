package com.base.subscribe.module.product.dialog

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import app.subscribe.ui2.UserInfoFetchCallback
import com.base.subscribe.R
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.web.WebClientActivity
import com.huawei.hms.iap.Iap
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import kotlinx.coroutines.runBlocking
import login.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes
import java.time.Duration

/** The library pages' exit retention dialog (page2 product, pay through the store) and the auto-renewal notice. */
@RunWith(RobolectricTestRunner::class)
class VipExitDetainmentDialogTest {
    private lateinit var activity: HostActivity
    private lateinit var dialog: VipExitDetainmentDialog
    private lateinit var token: String
    private val results = mutableListOf<String>()

    @Before
    fun open() {
        ShadowBuild.setManufacturer("HUAWEI")
        token = PayTestKit.startSubscribe(products = """{"page2":[{"id":"hw-quarter","name":"季卡","price":6800,
            "showPrice":2900,"subscribePrice":6800,"payChannel":5,"skuType":2,"days":90,"external":"{\"interval\":-1}"}]}""")
        Iap.standInPrices["hw-quarter"] = 29_000_000L
        Iap.standInPaid = false
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // as MultProductFragment.initExitDialog builds it and tryShowExitDialog shows it
        dialog = VipExitDetainmentDialog.newInstance("multiple_product_page", PayChanelConfig(listOf(5)))
        dialog.subCallback = object : BaseSubDialog.SubDialogCallback {
            override fun paySuccess(productEntity: ProductEntity?) { results += "paid ${productEntity?.sku?.id}" }
            override fun payFailed(productEntity: ProductEntity?, code: Int, msg: String) { results += "failed $code" }
        }
        dialog.fetchExitProduct()
        PayTestKit.waitFor { dialog.exitSkus.isNotEmpty() }
        dialog.showDialog(activity.supportFragmentManager)
        PayTestKit.waitFor { dialog.isResumed }
        PayRoutes.accounts.getOrPut(token) { PayRoutes.Account() }.thirdId = "5-standin" // logged in, after the SDK's start logged out
        runBlocking { PaySdk.queryUser() }
    }

    private fun clickPay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // past the button's debounce
        dialog.viewBinding.actionButton.performClick()
    }

    private fun storeAnswers() {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, started.intent)
    }

    @Test
    fun showsItsProductAndPaysOnlyWhenTheServerSaysVip() {
        assertEquals("季卡", dialog.viewBinding.productTitle.text.toString())
        assertEquals("¥29", dialog.viewBinding.price.text.toString())
        clickPay() // consent box unticked: the member notice asks first
        assertTrue(ShadowDialog.getLatestDialog() is MemberNoticeDialog)
        dialog.viewBinding.cbAgreement.isChecked = true
        clickPay()
        storeAnswers()
        PayTestKit.waitFor { results.isNotEmpty() }
        assertEquals(listOf("failed ${PaySdk.PAY_RESULT_USER_CANCEL}"), results)
        assertEquals(activity.getString(R.string.sub_str_vip_pay_cancel), ShadowToast.getTextOfLatestToast())
        val product = dialog.exitProduct!!
        UserInfoFetchCallback(5, product, dialog)(product.sku) // a success the server does not confirm as VIP
        PayTestKit.waitFor { results.size == 2 }
        assertEquals("failed -1", results[1])
        assertTrue(dialog.isAdded)
        Iap.standInPaid = true // the test's own switch: the store answers paid, the server verifies it
        clickPay()
        storeAnswers()
        PayTestKit.waitFor { results.size == 3 }
        assertEquals("paid hw-quarter", results[2])
        assertEquals(1, PayRoutes.accounts.values.single { it.thirdId == "5-standin" }.vip)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun protocolLinksOpenTheirPagesAndTheRenewalNoticeShows() {
        val text = dialog.viewBinding.tvProtocol.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size) // a subscription: service and renewal protocols
        links.forEach { it.onClick(dialog.viewBinding.tvProtocol) }
        val urls = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity).map {
            assertEquals(WebClientActivity::class.java.name, it.component!!.className)
            it.getStringExtra(WebClientActivity.EXTRA_URL)
        }.toSet()
        assertEquals(setOf(activity.getString(com.tools.pay.R.string.vip_service_protocol_url),
            activity.getString(com.tools.pay.R.string.auto_renewal_protocol_url)), urls)

        val notice = AutoRenewalNoticeDialog(activity) // what MultProductFragment's notice icon shows
        notice.show()
        assertTrue(notice.isShowing)
        assertEquals(activity.getString(com.tools.pay.R.string.vipdialog_renewal_notice_title), notice.viewBinding.title.text.toString())
        notice.viewBinding.confirm.performClick()
        assertFalse(notice.isShowing)
    }
}
