/*
 * Checks the VIP info page's renewal entry. With a VIP account and a Huawei subscription, the page
 * shows the expiry text and waits for the subscription query. Tapping the entry then starts
 * SubRenewalManagerActivity, which is built from that intent and shows the price and channel. Its
 * cancel dialog turns renewal off on the server. Without VIP, the expiry line and a toast show the
 * same text, and nothing is started.
 */
package com.common.pay.ui

import android.os.Looper
import android.widget.TextView
import com.common.pay.R
import com.common.pay.sub.SubRenewalManagerActivity
import com.base.subscribe.SubInitManager
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import standin.PayRoutes.Subscription
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayVipUserInfoTest {
    @Test
    fun vipPageOpensTheRenewalManagerWhichCancelsTheRenewal() {
        val token = PayTestKit.start()
        SubInitManager.application = RuntimeEnvironment.getApplication() // as SubInitManager.init sets it at the start
        PayRoutes.setVip(token, 30)
        // Price 1200 is shown as "12" on the manager screen (1200 / 100).
        val sub = Subscription(PaySdk.PAY_CHANNEL_HUAWEI, 1200, nextTime = 1_000L)
        PayRoutes.subscriptions[token] = mutableListOf(sub)
        // Loads the user before the page is built, so it starts from a VIP state.
        runBlocking { com.base.subscribe.UserManager.queryUser() }
        val page = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        PayTestKit.waitFor { page.findViewById<TextView>(R.id.vipInfoExpireDate).text.startsWith("会员到期时间") }
        val entry = page.findViewById<TextView>(R.id.vipInfoTvRenewalManager)
        // The entry can only open the manager once the subscription info has been requested from
        // the server.
        PayTestKit.waitFor { PayRoutes.received.any { it.contains("subscribe/info") } }
        // The tap is repeated on each poll until something is started, since taps made before the
        // page is ready start nothing.
        PayTestKit.waitFor { entry.performClick(); shadowOf(page).peekNextStartedActivity() != null }
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(SubRenewalManagerActivity::class.java.name, intent.component!!.className)

        // Built from the started intent, so the manager gets the same extras the VIP page sent.
        val manager = Robolectric.buildActivity(SubRenewalManagerActivity::class.java, intent).setup().get()
        val price = { manager.findViewById<TextView>(com.base.subscribe.R.id.renewal_price) }
        PayTestKit.waitFor { price()?.text == "12" }
        // The channel label comes from the subscription's Huawei channel.
        assertEquals("华为支付", manager.findViewById<TextView>(com.base.subscribe.R.id.renewal_pay_channel).text.toString())
        manager.findViewById<TextView>(com.base.subscribe.R.id.tv_renewal_manager).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a moment to read the dialog: its button drops taps within 500 ms
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.base.subscribe.R.id.renewal_cancel).performClick()
        // Same object as the server holds; 0 means the renewal was cancelled.
        PayTestKit.waitFor { sub.renewing == 0 }
    }

    @Test
    fun withoutVipTheRenewalManagerStaysClosed() {
        PayTestKit.start()
        val page = Robolectric.buildActivity(PayVipUserInfoActivity::class.java).setup().get()
        // Waits until the user query reached the server, so the page has its non-VIP answer before
        // the text is read.
        PayTestKit.waitFor { PayRoutes.received.any { it.contains("user/info") } }
        assertEquals("您还不是会员", page.findViewById<TextView>(R.id.vipInfoExpireDate).text.toString())
        page.findViewById<TextView>(R.id.vipInfoTvRenewalManager).performClick()
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
