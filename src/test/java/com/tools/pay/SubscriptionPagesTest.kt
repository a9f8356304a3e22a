/*
 * Covers SubInfoActivity and SubRecordActivity against PayRoutes: the subscription page looks up
 * channels in the order passed to openSubscribeInfoPage and cancels renewal through confirm
 * dialogs, and the records page lists purchases and routes refunds. Each page is opened by calling
 * the PaySdk opener on the application and building the activity from the intent it started.
 * Server state sits in PayRoutes.subscriptions and records; tests change those entries and read
 * them back after the page acts. Dialog buttons and text are read through PayTestKit.buttons and
 * dialogText.
 */
package com.tools.pay

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PayRoutes
import standin.PayRoutes.Subscription

@RunWith(RobolectricTestRunner::class)
class SubscriptionPagesTest {
    private fun openInfo(): SubInfoActivity {
        val app = RuntimeEnvironment.getApplication()
        // The array sets the lookup order: PAY_CHANNEL_HUAWEI first, then PAY_CHANNEL_ALI.
        PaySdk.openSubscribeInfoPage(app, intArrayOf(PaySdk.PAY_CHANNEL_HUAWEI, PaySdk.PAY_CHANNEL_ALI))
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(SubInfoActivity::class.java, intent).setup().get()
    }

    private fun SubInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun subInfoTriesChannelsInOrderAndCancelsTheRenewal() {
        val token = PayTestKit.start()
        PayRoutes.setVip(token, 30)
        // Only the ALI channel holds a subscription, so the first lookup finds none and the page
        // asks the second channel.
        val sub = Subscription(PaySdk.PAY_CHANNEL_ALI, 1800, nextTime = 1_000L)
        PayRoutes.subscriptions[token] = mutableListOf(sub)
        val page = openInfo()
        // An amount of 1800 is shown as 18.0元, divided by 100; once it shows, the lookups are
        // done.
        PayTestKit.waitFor { page.text(R.id.next_pay_amount) == "18.0元" }
        assertEquals("支付宝", page.text(R.id.pay_channel))
        val asked = PayRoutes.received.filter { it.contains("subscribe/info") }
        assertEquals(2, asked.size) // Huawei first, then Alipay
        assertTrue(page.findViewById<TextView>(R.id.cancel_sub).isEnabled)

        page.findViewById<TextView>(R.id.cancel_sub).performClick()
        // The cancel click opens a confirm dialog; the cancel request is sent only after its
        // button is pressed.
        PayTestKit.buttons()["确定"]!!.performClick()
        PayTestKit.waitFor { PayTestKit.dialogText().contains("已取消自动续费") }
        // sub is the same object PayRoutes holds, so the server's change to renewing shows here.
        assertEquals(0, sub.renewing)
    }

    @Test
    fun cancelInProgressAndFailureAnswers() {
        val token = PayTestKit.start()
        PayRoutes.setVip(token, 30)
        // With cancelling set, the server answers the cancel as still in progress and renewing
        // stays 1.
        val sub = Subscription(PaySdk.PAY_CHANNEL_ALI, 1800, nextTime = 1_000L, cancelling = true)
        PayRoutes.subscriptions[token] = mutableListOf(sub)
        val page = openInfo()
        PayTestKit.waitFor { page.findViewById<TextView>(R.id.cancel_sub).isEnabled }
        page.findViewById<TextView>(R.id.cancel_sub).performClick()
        PayTestKit.buttons()["确定"]!!.performClick()
        PayTestKit.waitFor { PayTestKit.dialogText().contains("处理中") }
        assertEquals(1, sub.renewing)

        sub.cancelling = false
        sub.renewing = 0 // the server no longer holds a renewal: the page sends the user to Alipay
        // A HUAWEI entry with zero amount sits beside the ALI one in the server's list.
        PayRoutes.subscriptions[token] = mutableListOf(sub, Subscription(PaySdk.PAY_CHANNEL_HUAWEI, 0, 0, nextTime = 0L))
        // Setting selectedIndex directly picks the ALI channel without another lookup.
        page.selectedIndex = PaySdk.PAY_CHANNEL_ALI
        // The button is enabled by hand before the second click.
        page.findViewById<TextView>(R.id.cancel_sub).apply { isEnabled = true }.performClick()
        PayTestKit.buttons()["确定"]!!.performClick()
        PayTestKit.waitFor { PayTestKit.dialogText().contains("支付宝中取消") }
        assertTrue(PayTestKit.buttons().containsKey("打开支付宝"))
    }

    @Test
    fun recordsListAndRefundRouting() {
        var contact: SubscribeRecord? = null
        // showRefundContact keeps the record it receives, so the test can see whether a refund
        // went to the host or to the server.
        val token = PayTestKit.start(PayConfig(uiBridge = UiBridge(showRefundContact = { _, r -> contact = r })))
        PayRoutes.records[token] = mutableListOf(
            mutableMapOf("title" to "年卡", "channel" to 1, "skuDays" to 365, "payOrderId" to "o-1", "refundOrderStatus" to 3, "vipExpireStatus" to 1))
        val app = RuntimeEnvironment.getApplication()
        PaySdk.openSubscribeRecordPage(app)
        val page = Robolectric.buildActivity(SubRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for both the item count and a laid-out child makes sure getChildAt(0) exists.
        PayTestKit.waitFor { (list.adapter?.itemCount ?: 0) == 1 && list.childCount == 1 }
        val refund = list.getChildAt(0).findViewById<TextView>(R.id.refund)
        assertEquals("申请退款", refund.text.toString())
        refund.performClick()
        PayTestKit.buttons()["确定"]!!.performClick()
        PayTestKit.waitFor { PayTestKit.dialogText().contains("退款申请已提交") }
        // After the submitted refund the server has set the record's refundOrderStatus from 3 to
        // 0.
        assertEquals(0, PayRoutes.records[token]!![0]["refundOrderStatus"])
        // A record on channel 1 never reaches showRefundContact.
        assertEquals(null, contact)

        // Huawei's yearly product is refunded through the host's contact, not the server
        val annual = SubscribeRecord(channel = PaySdk.PAY_CHANNEL_HUAWEI, skuDays = 365, payOrderId = "o-2")
        // Called directly with null as the third argument, a HUAWEI record of 365 days goes to
        // showRefundContact.
        SubRecordActivity.RecordAdapter.onRefundClick(annual, page, null)
        assertEquals(annual, contact)
        // Only the first record's refund request reached the server.
        assertFalse(PayRoutes.received.count { it.contains("refund") } > 1)
    }
}
