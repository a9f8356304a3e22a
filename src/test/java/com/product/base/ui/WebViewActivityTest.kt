/*
 * Checks that WebViewActivity.start builds an intent whose activity shows the given title in a
 * TextView and loads the given URL in a WebView.
 */
package com.product.base.ui

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun opensTheLinkUnderItsTitle() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(host, "https://example.org/privacy", "隐私政策")
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The content root must hold the title TextView at index 0 and the WebView at index 1, or
        // the casts below fail.
        val root = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("隐私政策", (root.getChildAt(0) as TextView).text.toString())
        assertEquals("https://example.org/privacy", shadowOf(root.getChildAt(1) as WebView).lastLoadedUrl)
    }
}
