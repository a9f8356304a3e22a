/*
 * Tests the app status check that the report SDK runs when the first activity is set up, and the
 * status and upgrade pages. Before each test, setUp starts the SDK with upload off and then starts
 * AnalyticsConfig. ReportRoutes.appStatus and statusContent set the server's answer. settle pumps
 * until its condition holds or its wait ends, and stored checks for a locally kept event.
 */
package report.sdk.core

import android.app.Activity
import android.content.Intent
import com.milavia.report.sdk.AppStatusActivity
import com.milavia.report.sdk.AppUpgradeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ReportRoutes
import java.io.File

/** The app status check (/v/v) the first activity starts, and the status and upgrade pages. */
@RunWith(RobolectricTestRunner::class)
class AppStatusTest {
    /**
     * Lazy, because AnalyticsConfig.application is available only after setUp has run.
     */
    private val app by lazy { AnalyticsConfig.application }

    @Before
    fun setUp() {
        startReportSdk { enableUpload = false }
        AnalyticsConfig.start()
    }

    private fun firstActivity() {
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    @Test
    fun aNormalAnswerLetsTheAppRunAndReportsTheStart() {
        firstActivity()
        settle { ReportRoutes.received.any { it.path == "/report/v/v" } }
        // After the request has arrived, a further 300 ms with a never-true condition gives any
        // page start time to appear; none should.
        settle(waitMs = 300) { false }
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(stored("xh_start"))
    }

    @Test
    fun statusThreeOpensTheStatusPageWithTheServersText() {
        ReportRoutes.appStatus = 3
        ReportRoutes.statusContent = "Service paused"
        firstActivity()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AppStatusActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(AppStatusActivity::class.java, intent).setup().get()
        assertEquals("Service paused", page.contentView.text.toString())
    }

    @Test
    fun statusTwoStopsTheAppAsNotSupported() {
        ReportRoutes.appStatus = 2
        // With status 2 the exception escapes while the looper runs inside settle; the 3000 ms
        // wait gives the answer time to arrive.
        val e = assertThrows(IllegalStateException::class.java) { firstActivity(); settle(waitMs = 3000) { false } }
        assertEquals("app not support", e.message)
    }

    @Test
    fun upgradePageHandsThePackageToTheInstaller() {
        // A small file in filesDir, so the page has a real path to hand over.
        val apk = File(app.filesDir, "new.apk").apply { writeText("apk") }
        val start = Intent(app, AppUpgradeActivity::class.java).putExtra("file_path", apk.path)
        val page = Robolectric.buildActivity(AppUpgradeActivity::class.java, start).setup().get()
        page.installButton.performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The package is shared through this FileProvider authority rather than as a plain file
        // uri.
        assertEquals("com.draritia.genie.XuanhuFileProvider", intent.data!!.authority)
        assertTrue(stored("xh_ubc"))
    }
}
