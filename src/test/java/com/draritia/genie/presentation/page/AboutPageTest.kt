package com.draritia.genie.presentation.page

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.PayUtils2
import app.pay.ui.PayConfirmDialog
import com.draritia.genie.R
import com.draritia.genie.shownDialog
import com.tools.pay.PaySdk
import login.LoginTesting
import com.product.base.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes

/** Job 3 of issue 6: About shows the version, and its checklist, privacy and agreement links open their pages. */
@RunWith(RobolectricTestRunner::class)
class AboutPageTest {
    @Test
    fun showsVersionAndOpensItsPages() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.0.3", activity.findViewById<TextView>(R.id.app_version).text.toString())
        // Robolectric's nextStartedActivity takes the intent off the queue, so each click must be
        // followed by exactly one call to opened.
        fun opened(url: Int) {
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, next.component?.className)
            assertEquals(activity.getString(url), next.getStringExtra(WebViewActivity.EXTRA_URL))
        }
        for ((row, url) in listOf(R.id.tvPersonInfo to R.string.person_info_checklist_url, R.id.tvThirdParty to R.string.third_party_checklist_url)) {
            activity.findViewById<TextView>(row).performClick()
            opened(url)
        }
        val link = activity.findViewById<TextView>(R.id.app_link)
        // Spans are sorted by start offset because getSpans does not promise text order, and the
        // zip below pairs the first span with the privacy URL and the second with the agreement
        // URL.
        val spans = (link.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).sortedBy { t.getSpanStart(it) } }
        val privacy = (link.text as Spanned).let { t -> t.substring(t.getSpanStart(spans[0]), t.getSpanEnd(spans[0])) }
        assertEquals(activity.getString(R.string.app_privacy_policy_text), privacy) // the first link is the policy's own words
        for ((span, url) in spans.zip(listOf(R.string.privacy_policy_url, R.string.user_agreement_url))) {
            span.onClick(link)
            opened(url)
        }
        // The count is checked separately because zip stops at the shorter list, so a third span
        // would otherwise pass unnoticed.
        assertEquals(2, spans.size)
    }

    @Test
    fun versionTapsClearTheTestVip() {
        val home = LoginTesting.startApp(LoginTesting.PHONE)
        PayRoutes.setVip(PaySdk.deviceToken, 30)
        LoginTesting.logInFromSettings(home)
        assertTrue(PayUtils2.isVipUser())
        val list = LoginTesting.settingsTab(home).requireView().findViewById<RecyclerView>(R.id.bingronFragmentSettingRv)
        // The list is measured and laid out by hand so its view holders exist and position 4 can
        // be clicked.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // about us
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        repeat(6) { about.findViewById<TextView>(R.id.app_version).performClick() }
        (shownDialog() as PayConfirmDialog).getBinding().footerText.performClick()
        // Clearing finishes asynchronously, so the test polls for the success toast before reading
        // isVipUser.
        LoginTesting.waitFor { ShadowToast.getTextOfLatestToast() == about.getString(R.string.clear_vip_success) }
        assertFalse(PayUtils2.isVipUser())
    }
}
