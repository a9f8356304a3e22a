package com.base.subscribe.module.renewal

import android.app.Activity
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.SubInitManager
import com.common.pay.sub.SubRenewalManagerActivity
import com.huawei.hms.iap.Iap
import com.tools.pay.PaySdk
import com.tools.pay.PayTestKit
import com.tools.pay.entity.Sku
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.PayRoutes
import standin.PayRoutes.Subscription

@RunWith(RobolectricTestRunner::class)
class RenewalManagerTest {
    @Test
    fun showsTheRenewalCancelsItAndListsOpenRecords() {
        val token = PayTestKit.start()
        SubInitManager.application = RuntimeEnvironment.getApplication() // as SubInitManager.init sets it at the start
        PayRoutes.setVip(token, 30)
        // The price of 1800 is shown as "18" (1800 / 100) by the assertion below. The test keeps
        // this object so it can read the server-side renewal flag afterwards.
        val sub = Subscription(PaySdk.PAY_CHANNEL_ALI, 1800, nextTime = 1_000L)
        PayRoutes.subscriptions[token] = mutableListOf(sub)
        PayRoutes.records[token] = mutableListOf(mutableMapOf("appName" to "年卡会员", "channelStr" to "支付宝", "transactionId" to "t-1"))
        // Runs to completion before the activity is built, so the user state the screen reads is
        // already loaded.
        runBlocking { UserManager.queryUser() }

        val page = Robolectric.buildActivity(RenewalManagerActivity::class.java).setup().get()
        // Looks the view up again on each call, because the screen may not have it yet while data
        // loads; hence the safe call in the first wait.
        val manager = { page.findViewById<TextView>(R.id.tv_renewal_manager) }
        // The label changes to the cancel text only after the subscription has arrived, so this
        // wait also gates the price assertion.
        PayTestKit.waitFor { manager()?.text == "取消自动续费" }
        assertEquals("18", page.findViewById<TextView>(R.id.tv_renewal_price).text.toString())

        manager().performClick()
        // The latest dialog is the one the tap above opened; its cancel view confirms the
        // cancellation.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()
        PayTestKit.waitFor { manager().text == "已关闭" }
        // sub is the same object held in PayRoutes.subscriptions, so the server's change shows
        // through it; 0 means renewal is off.
        assertEquals(0, sub.renewing)

        page.findViewById<android.widget.RadioButton>(R.id.rbOpenRecord).isChecked = true
        // One row is expected because exactly one record was seeded for this token.
        PayTestKit.waitFor { (page.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) == 1 }
        assertEquals("年卡会员", page.findViewById<TextView>(R.id.tvVipRecordMemName).text.toString())
    }

    @Test
    fun settingsRenewalManagerListsThePurchaseTheServerRecorded() {
        PayTestKit.start()
        SubInitManager.application = RuntimeEnvironment.getApplication()
        // Opened before paying so PaySdk.pay has an activity to start the store screen from.
        val page = Robolectric.buildActivity(SubRenewalManagerActivity::class.java).setup().get() // as the settings tab's 续费管理 opens it
        Iap.standInPaid = true // the test's own switch: the store answers paid, the server verifies and records it
        var paid = false
        PaySdk.pay(page, Sku(id = "hw-month", payChannel = PaySdk.PAY_CHANNEL_HUAWEI, skuType = 2, days = 30), onSuccess = { paid = true })
        // The store screen is started for a result. Handing back RESULT_OK with its own intent
        // counts as paid only because standInPaid was switched on above.
        val store = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(store.intent, Activity.RESULT_OK, store.intent)
        PayTestKit.waitFor { paid }
        page.findViewById<RadioButton>(R.id.rbOpenRecord).isChecked = true
        PayTestKit.waitFor { page.findViewById<TextView>(R.id.record_vip_name) != null }
        // The record's name is whatever the server stored for the hw-month purchase, and it is
        // read once the record row exists.
        assertEquals("月卡", page.findViewById<TextView>(R.id.record_vip_name).text.toString())
    }
}
