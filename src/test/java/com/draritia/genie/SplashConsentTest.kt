/*
 * Checks the first-launch privacy consent on the splash screen. Each clickable span in the message
 * opens WebViewActivity with its own URL, in text order. Declining finishes the splash without
 * starting anything. Agreeing closes the dialog and starts home. A second launch in the same test
 * then shows no dialog and goes straight to home, which shows the agreement is remembered.
 */
package com.draritia.genie

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.product.base.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 of the start: the privacy consent of the first launch. */
@RunWith(RobolectricTestRunner::class)
class SplashConsentTest {

    @Test
    fun policyLinksOpenTheirPages() {
        val splash = launch(SPLASH)
        val message = shownDialog()!!.findViewById<TextView>(R.id.cac_privacy_message)
        val text = message.text as Spanned
        // Clicks each span in text order and reads the activity it started, so the URLs come back
        // in the order they appear.
        val urls = text.getSpans(0, text.length, ClickableSpan::class.java).map { span ->
            span.onClick(message)
            val intent = shadowOf(splash).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            intent.getStringExtra(WebViewActivity.EXTRA_URL)
        }
        // The privacy policy link comes before the user agreement link.
        assertEquals(listOf(splash.getString(R.string.privacy_policy_url), splash.getString(R.string.user_agreement_url)), urls)
    }

    @Test
    fun declineClosesTheApp() {
        val splash = launch(SPLASH)
        shownDialog()!!.findViewById<TextView>(R.id.cac_privacy_cancel).performClick()
        idle(5)
        assertTrue(splash.isFinishing)
        // Declining starts no other screen.
        assertNull(startedNext(splash))
    }

    @Test
    fun agreeOpensHomeAndTheNextLaunchAsksNoMore() {
        val splash = launch(SPLASH)
        shownDialog()!!.findViewById<TextView>(R.id.cac_privacy_confirm).performClick()
        idle(5)
        assertNull(shownDialog())
        assertEquals(HOME, startedNext(splash))

        // Launched again within the same test, so the first launch's agreement is still stored.
        val again = launch(SPLASH)
        assertNull("the second launch shows no consent", shownDialog())
        idle(5)
        assertEquals(HOME, startedNext(again))
    }
}
