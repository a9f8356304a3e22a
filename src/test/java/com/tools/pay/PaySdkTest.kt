/*
 * Runs PaySdk.pay for a PAY_CHANNEL_HUAWEI sku from a ComponentActivity, answers the activity it
 * starts with RESULT_OK, and checks the outcome on the server. Unpaid, the pay must fail with
 * PAY_RESULT_USER_CANCEL and the user stays non-VIP. With Iap.standInPaid set, the purchase must
 * reach the server's huawei verify route before queryUser and isOnSubscribe report the
 * subscription.
 */
package com.tools.pay

import android.app.Activity
import androidx.activity.ComponentActivity
import com.huawei.hms.iap.Iap
import com.tools.pay.entity.Sku
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PayRoutes

@RunWith(RobolectricTestRunner::class)
class PaySdkTest {
    /**
     * The sku's id, channel, type and days equal the hw-month entry of PayTestKit's default
     * catalogue.
     */
    private val sku = Sku(id = "hw-month", payChannel = PaySdk.PAY_CHANNEL_HUAWEI, skuType = 2, days = 30)

    /** Pays through Huawei's stand-in store and answers back through the activity result, as HMS does. */
    private fun pay(activity: ComponentActivity): Pair<Boolean, Int?> {
        var ok = false
        var code: Int? = null
        PaySdk.pay(activity, sku, onSuccess = { ok = true }, onFail = { _, c, _ -> code = c })
        // pay must have started an activity for result; the shadow returns that request so it can
        // be answered.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The request's own intent comes back as result data with RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, started.intent)
        // The callbacks fire after IO work, so waitFor idles until one of them has set ok or code.
        PayTestKit.waitFor { ok || code != null }
        return ok to code
    }

    @Test
    fun platformsComeFromTheManifestAndUnpaidStaysUnpaid() {
        PayTestKit.start()
        // The keys 0, 1 and 5 are the platforms ChannelRegistry must have registered.
        assertEquals(setOf(0, 1, 5), ChannelRegistry.platforms.keys)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertEquals(false to PaySdk.PAY_RESULT_USER_CANCEL, pay(activity))
        assertFalse(runBlocking { PaySdk.queryUser() }!!.isVip)
    }

    @Test
    fun aPaidStorePurchaseIsVerifiedByTheServerBeforeTheUserIsVip() {
        val token = PayTestKit.start()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Iap.standInPaid = true
        assertEquals(true to null, pay(activity))
        assertTrue(PayRoutes.received.contains("POST /pay/api/v1/sku/huawei/verify"))
        assertTrue(runBlocking { PaySdk.queryUser() }!!.isVip)
        // After verification the server account's vip field is 1.
        assertEquals(1, PayRoutes.accounts[token]!!.vip)
        assertTrue(runBlocking { PaySdk.isOnSubscribe() })
    }
}
