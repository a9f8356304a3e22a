package report.sdk.core

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ReportRoutes
import java.time.Duration

/** Puts the report SDK in its just-started state against the stand-in report server. */
fun startReportSdk(configure: SdkConfig.() -> Unit = {}): Application {
    // The routes are installed before they are reset, and each test starts from empty routes.
    ReportRoutes.install()
    ReportRoutes.reset()
    val app = RuntimeEnvironment.getApplication()
    // These are static and outlive a test. A handler or flag left over would carry an earlier
    // test's state into the next one.
    ReportDatabase.instance = null
    ReportScheduler.handler = null; ReportScheduler.uploading = false
    BehaviorScheduler.handler = null; BehaviorScheduler.isReporting = false
    AnalyticsConfig.appLifecycle = null; AnalyticsConfig.initialized = false
    AppIdHelper.isUpgradeUser = null; BaseLoader.runImmediately = false
    AnalyticsConfig.application = app
    // configure runs last, so it overrides the defaults set here.
    AnalyticsConfig.config = SdkConfig().apply { baseToken = "tk1"; enableUpload = true; configure() }
    return app
}

/** Advances the clock, then runs the main looper and lets the background threads work until [done] holds. */
fun settle(advance: Duration = Duration.ZERO, waitMs: Long = 10_000, done: () -> Boolean) {
    // Tasks due within the advance run before polling begins.
    if (!advance.isZero) shadowOf(Looper.getMainLooper()).idleFor(advance)
    val end = System.currentTimeMillis() + waitMs
    // Gives up after waitMs without failing; callers assert afterwards. A condition that never
    // holds turns this into a plain wait.
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // Runs tasks posted by the last step of the background work.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Reads at most 100 rows.
 */
fun storedEvents(table: String = "report_event"): List<EventRecord> =
    ReportDatabase.getInstance(AnalyticsConfig.application).queryEvents(table, "100")

/** Waits for the queue thread to store [eventId]; true once it is in report_event. */
fun stored(eventId: String): Boolean {
    settle { storedEvents().any { it.eventId == eventId } }
    return storedEvents().any { it.eventId == eventId }
}
