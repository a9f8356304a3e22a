/*
 * Checks the product and VIP rules the subscription pages use: SkuDataHolder's merging and
 * filtering, the countdown start times kept by ProductDownTimeManager, the plan from PayUtils2 and
 * the VIP state from PaySdkManager and UserManager. Each test starts from
 * PayTestKit.startSubscribe, whose token keys the account and subscription data PayRoutes answers
 * with. A countdown product here has an external interval of 1, a plain one -1.
 */
package com.base.subscribe

import app.billing.PayUtils2
import app.session.UserStore
import app.subscribe.ui.PayPlan
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PayTestKit
import com.tools.pay.entity.Sku
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PayRoutes

/** The rules the product pages and the VIP state rest on. */
@RunWith(RobolectricTestRunner::class)
class SubscribeRulesTest {
    private lateinit var token: String
    private val plain = "{\"interval\":-1}"
    private val countdown = "{\"interval\":1}"

    @Before
    fun start() {
        token = PayTestKit.startSubscribe()
    }

    /**
     * Resets and then saves the start time under the tag getTimerTag gives this sku and page,
     * hoursAgo hours back (2 hours is 7 200 000 ms), which the tests below treat as an ended
     * countdown.
     */
    private fun startCountdown(sku: Sku, page: String, hoursAgo: Long) = PaySdkManager.getTimerTag(sku, page) {
        ProductDownTimeManager.resetStartTime(it)
        ProductDownTimeManager.saveStartTime(it, System.currentTimeMillis() - hoursAgo * 3_600_000L)
    }

    @Test
    fun productsMergeAcrossChannelsAndEndedCountdownsDrop() {
        val aliYear = Sku("y1", "年卡", 9800, 9800, 0, 1, 1, plain, true, 365)
        val wxYear = Sku("y0", "年卡", 9800, 9800, 0, 0, 1, plain, false, 365)
        val timed = Sku("t1", "限时卡", 990, 990, 0, 1, 1, countdown, false, 30)
        val hw = Sku("h1", "华为卡", 990, 990, 0, 5, 1, plain, false, 30)
        val config = PayChanelConfig(listOf(0, 1))
        // The two year entries, same name on channels 1 and 0, fold into y1, which keeps its
        // default flag and reports both channels. h1 drops because its channel 5 is not in the
        // config's list.
        val merged = SkuDataHolder.mergeSkuList("page1", false, listOf(aliYear, wxYear, timed, hw), config)
        assertEquals(listOf("y1", "t1"), merged.map { it.sku.id })
        assertEquals(setOf(0, 1), merged[0].supportPayChannel())
        assertTrue(merged[0].isDefaultSelected)

        startCountdown(timed, "page1", hoursAgo = 2)
        assertEquals(listOf("y1"), SkuDataHolder.mergeSkuList("page1", false, listOf(aliYear, wxYear, timed), config).map { it.sku.id })
    }

    @Test
    fun aCountdownPageKeepsItsProductOnlyWhileTheCountdownRuns() {
        val timed = Sku("t4", "限时卡", 990, 990, 0, 1, 1, countdown, true, 30)
        assertNotNull(SkuDataHolder.findSingleSku("page4", listOf(timed)))
        startCountdown(timed, "page4", hoursAgo = 2)
        assertNull(SkuDataHolder.findSingleSku("page4", listOf(timed)))
        // Removing the countdown from external also gives null, so page4 needs a running countdown
        // and not just the sku.
        assertNull(SkuDataHolder.findSingleSku("page4", listOf(timed.copy(external = plain))))
    }

    @Test
    fun thePlanComesFromThePayServer() {
        PayRoutes.planCodes["LQDOPVDUFN"] = "PLAN3"
        // runBlocking is needed because fetchCurrentPlan suspends. A planCodes entry mapped to
        // PLAN3 yields PLAN_THREE, and with the map emptied the result is PLAN_ONE.
        assertEquals(PayPlan.PLAN_THREE, runBlocking { PayUtils2.fetchCurrentPlan() })
        PayRoutes.planCodes.clear()
        assertEquals(PayPlan.PLAN_ONE, runBlocking { PayUtils2.fetchCurrentPlan() })
    }

    @Test
    fun renewingChannelsCountInPriorityAndTheUserStateIsKept() {
        var result: Pair<Boolean, Int>? = null
        // With no subscriptions stored for the token, the callback gets false and -1.
        PaySdkManager.querySubscribeInfo(MainScope()) { vip, type -> result = vip to type }
        PayTestKit.waitFor { result != null }
        assertEquals(false to -1, result)

        // The two subscriptions have first values 1 and 5, and the reported type is 5.
        PayRoutes.subscriptions[token] = mutableListOf(
            PayRoutes.Subscription(1, 1800, nextTime = 0L), PayRoutes.Subscription(5, 1800, nextTime = 0L))
        result = null
        PaySdkManager.querySubscribeInfo(MainScope()) { vip, type -> result = vip to type }
        PayTestKit.waitFor { result != null }
        assertEquals(true to 5, result)

        // setVip with -1 makes a renewing VIP that UserManager counts as forever VIP; setting 0
        // afterwards ends both states.
        PayRoutes.setVip(token, -1)
        val info = runBlocking { UserManager.queryUser() }!!
        assertTrue(info.isVip && info.isRenewal)
        assertTrue(UserManager.isForeverVip())
        PayRoutes.setVip(token, 0)
        assertFalse(runBlocking { UserManager.queryUser() }!!.isVip)
        assertFalse(UserManager.isForeverVip())
    }
}
