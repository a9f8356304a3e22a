/*
 * Hosts SubFeatureFragment alone in a plain FragmentActivity and checks it against the user
 * PayRoutes reports. A VIP sees the expiry date and the renewal manager link, and a tap on the
 * user area warns before login. A user without VIP goes to login at once.
 */
package com.base.subscribe.module.product

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.UserManager
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.renewal.RenewalManagerActivity
import com.tools.pay.PayTestKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.PayRoutes
import java.text.SimpleDateFormat
import java.util.Locale

/** The member centre (SubFeatureFragment, MultProductActivity's page for a VIP) over the stand-in pay server. */
@RunWith(RobolectricTestRunner::class)
class SubFeatureFragmentTest {
    /**
     * commitNow attaches the fragment synchronously, so its views and viewBinding are ready when
     * open() returns.
     */
    private fun open(): Pair<FragmentActivity, SubFeatureFragment> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SubFeatureFragment.newInstance("setting_page") // as MultProductActivity adds it
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    @Test
    fun vipSeesExpiryAndIsWarnedBeforeLogin() {
        val token = PayTestKit.startSubscribe()
        PayRoutes.setVip(token, 30)
        // UserManager picks up the 30-day VIP before the page is opened.
        runBlocking { UserManager.queryUser() }
        val (host, page) = open()
        val b = page.viewBinding
        // Builds the date the status line must show from the account's expire, formatted
        // yyyy-MM-dd in the default locale.
        val expiry = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(PayRoutes.accounts[token]!!.expire)
        PayTestKit.waitFor { b.tvVipStatus.text.toString() == "会员到期时间：$expiry" }
        assertEquals("游客", b.tvNickname.text.toString())
        assertEquals(View.VISIBLE, b.ivVipBadge.visibility)
        b.tvVipManager.performClick()
        assertEquals(RenewalManagerActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // A VIP who is not logged in gets VipBindWarnDialog first; its bind button then opens the
        // login page.
        b.userInfoArea.performClick()
        val warn = ShadowDialog.getLatestDialog() as VipBindWarnDialog
        warn.viewBind.tvToBind.performClick()
        assertEquals(ALiLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun notVipGoesStraightToLogin() {
        PayTestKit.startSubscribe()
        val (host, page) = open()
        // Waits for both the user/info request and the status text, so the not-VIP text is read
        // after the server has answered.
        PayTestKit.waitFor { PayRoutes.received.any { it.contains("user/info") } && page.viewBinding.tvVipStatus.text.isNotEmpty() }
        assertEquals("尚未开通会员", page.viewBinding.tvVipStatus.text.toString())
        assertEquals(View.GONE, page.viewBinding.tvVipManager.visibility)
        page.viewBinding.userInfoArea.performClick()
        // The ?. with == true lets this pass both when no dialog exists and when one exists but is
        // hidden.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(ALiLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
