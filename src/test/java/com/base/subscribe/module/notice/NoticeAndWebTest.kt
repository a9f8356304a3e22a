/*
 * Follows two links into the library's pages. One is the clickable span in VipBindWarnDialog's
 * body, which starts MemberNoticeActivity. The other is WebClientActivity.launch, which shows a
 * title and loads a URL. Each started intent is read from the host's shadow and passed to
 * Robolectric.buildActivity, so the target page runs with exactly that intent.
 */
package com.base.subscribe.module.notice

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.module.web.WebClientActivity
import com.solrodor.kmzs.SessionManager
import com.tools.pay.PayTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The member notice page (opened from the bind warning's link) and the web page protocol links open. */
@RunWith(RobolectricTestRunner::class)
class NoticeAndWebTest {
    @Test
    fun theBindWarningsLinkOpensTheMemberNotice() {
        PayTestKit.startSubscribe()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = VipBindWarnDialog(host) {}.apply { show() }
        val body = dialog.findViewById<TextView>(R.id.tv_bind_body)
        val text = body.text as Spanned
        // single() fails the test unless the body holds exactly one clickable span.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(body)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MemberNoticeActivity::class.java.name, intent.component?.className)
        val notice = Robolectric.buildActivity(MemberNoticeActivity::class.java, intent).setup().get()
        // The notice page's back view must finish it.
        notice.viewBinding.back.performClick()
        assertTrue(notice.isFinishing)
    }

    @Test
    fun aProtocolLinkShowsItsPageInTheWebView() {
        PayTestKit.startSubscribe()
        SessionManager.initCommManager(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WebClientActivity.launch(host, "https://example.org/vip-service", "会员服务协议")
        val page = Robolectric.buildActivity(WebClientActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("会员服务协议", page.viewBinder.title.text.toString())
        // The WebView's shadow shows that the URL passed through the launch intent is the one the
        // page loaded.
        assertEquals("https://example.org/vip-service", shadowOf(page.mWebView).lastLoadedUrl)
    }
}
