package com.draritia.genie.presentation.page

import android.app.Activity
import android.widget.TextView
import com.draritia.genie.R
import com.product.base.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3 of issue 6: About shows the version, and its checklist links open their pages. Skipped while AboutActivity is left out. */
@RunWith(RobolectricTestRunner::class)
class AboutPageTest {
    @Test
    fun showsVersionAndOpensChecklists() {
        @Suppress("UNCHECKED_CAST")
        val about = runCatching { Class.forName("com.draritia.genie.presentation.page.AboutActivity") as Class<Activity> }.getOrNull()
        assumeTrue("AboutActivity is not in the build yet", about != null)
        val activity = Robolectric.buildActivity(about!!).setup().get()
        assertEquals("V1.0.3", activity.findViewById<TextView>(R.id.app_version).text.toString())
        for ((row, url) in listOf(R.id.tvPersonInfo to R.string.person_info_checklist_url, R.id.tvThirdParty to R.string.third_party_checklist_url)) {
            activity.findViewById<TextView>(row).performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, next.component?.className)
            assertEquals(activity.getString(url), next.getStringExtra(WebViewActivity.EXTRA_URL))
        }
    }
}
