/*
 * Checks PaySdk's account calls against PayRoutes: VIP status from queryUser and isVip's fallback
 * to a stored flag, account deletion, and reading push messages through PayPush. Each test starts
 * with PayTestKit.start, which clears the server's accounts and returns the device token PayRoutes
 * keys accounts by.
 */
package com.tools.pay

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PayRoutes

@RunWith(RobolectricTestRunner::class)
class PayAccountTest {
    @Test
    fun vipFollowsTheServerAndFallsBackToTheStoredFlag() {
        val token = PayTestKit.start()
        assertFalse(runBlocking { PaySdk.queryUser() }!!.isVip)
        // setVip with 30 makes the server report the account as VIP; 0 clears it.
        PayRoutes.setVip(token, 30)
        assertTrue(runBlocking { PaySdk.queryUser() }!!.isVip)
        PayCore.userState.value = null // a new process, before the server answers
        // With userState cleared, isVip must answer from what the last queryUser stored, which was
        // true.
        assertTrue(PaySdk.isVip())
        PayRoutes.setVip(token, 0)
        assertFalse(runBlocking { PaySdk.queryUser() }!!.isVip)
        // After queryUser sees the non-VIP answer, the stored fallback turns false as well.
        assertFalse(PaySdk.isVip())
    }

    @Test
    fun deleteAccountForgetsTheUser() {
        val token = PayTestKit.start()
        PayRoutes.setVip(token, 30)
        assertTrue(runBlocking { PaySdk.unregister() }!!)
        assertFalse(PayRoutes.accounts.containsKey(token))
        // unregister must return true, delete the server account and clear PayPrefs.hasRegister.
        assertFalse(PayPrefs.hasRegister)
    }

    @Test
    fun pushMessagesAreMarkedReadOnTheServer() {
        PayTestKit.start()
        PayRoutes.messages.clear()
        PayRoutes.messages += mutableMapOf<String, Any?>("id" to "m1", "title" to "续费提醒", "isRead" to 0)
        val page = runBlocking { PayPush.queryMessages(1) }!!
        assertEquals(listOf("m1"), page.data!!.map { it.id })
        assertFalse(page.data!![0].isRead)
        assertTrue(runBlocking { PayPush.markRead("m1") })
        assertTrue(runBlocking { PayPush.queryMessage("m1") }!!.isRead)
        // Marking an id the server does not hold returns false.
        assertFalse(runBlocking { PayPush.markRead("unknown") })
        PayPush.setNotificationSwitch(false)
        assertFalse(PayPush.getNotificationSwitch())
    }
}
