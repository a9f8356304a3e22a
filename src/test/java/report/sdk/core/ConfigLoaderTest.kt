/*
 * Tests the three remote-config loaders and their retry timing. setUp starts the report SDK with
 * the ibu loader enabled and a status handler that records each promotion plan id and counts
 * paid-user calls. Each test starts a loader with loadWhenReady(0), lets settle pump until the
 * server route has answered, and then checks the callback, the stored event and shouldLoad. Retry
 * delays are read from the main looper's next scheduled task.
 */
package report.sdk.core

import android.os.Looper
import android.os.SystemClock
import com.bytedance.applog.AppLog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ReportRoutes
import java.time.Duration

/** The remote-config loaders (/jinit, /abevent, /ibu), what each switches on, and their retry backoff. */
@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    /**
     * Every plan id delivered to the handler, in order; paidUsers counts onPaidUserIdentified
     * calls.
     */
    private val plans = mutableListOf<Int>()
    private var paidUsers = 0

    @Before
    fun setUp() {
        startReportSdk {
            ibuEnabled = true
            statusHandler = object : AppStatusHandler {
                override fun onPromotionPlanLoaded(promotionPlan: PromotionPlan) { plans += promotionPlan.planId }
                override fun handleAppStatus(data: JSONObject) = false
                override fun onPaidUserIdentified() { paidUsers++ }
                override fun onExtraConfigLoad(config: String?) {}
            }
        }
        BaseLoader.runImmediately = true
    }

    /**
     * Milliseconds until the main looper's next scheduled task, or null when nothing is scheduled
     * (time 0). A task due at now + 2000 gives 2000.
     */
    private fun nextDelay(): Long? = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis()
        .takeIf { it > 0 }?.minus(SystemClock.uptimeMillis())

    @Test
    fun appLogConfigStartsAppLogAndIsKept() {
        ReportRoutes.appLogCode = 1
        ReportRoutes.appLogKey = "jk1"
        AppLog.initConfig = null
        AppLogLoader.INSTANCE.loadWhenReady(0)
        settle { AppLog.initConfig != null }
        assertEquals("jk1", AppLog.initConfig.appKey)
        assertTrue(stored("applog_init"))
        assertFalse("a cached code 1 needs no more polling", AppLogLoader.INSTANCE.shouldLoad())
    }

    @Test
    fun promotionPlanIsAskedAgainAfterTwoSecondsUntilTheServerHasOne() {
        PromotionPlanLoader.instance.loadWhenReady(0)
        // Waits for the first request and for the retry it schedules, since the server has no plan
        // yet.
        settle { nextDelay() != null && ReportRoutes.received.size == 1 }
        assertEquals(2000L, nextDelay())
        ReportRoutes.planId = 42
        // Advancing 2 s runs the retry, which now gets plan 42.
        settle(Duration.ofSeconds(2)) { plans.isNotEmpty() }
        assertEquals(listOf(42), plans)
        // The two requests carry retryCount 0 and then 1.
        assertEquals(listOf("0", "1"), ReportRoutes.received.map { it.query["retryCount"] })
        assertFalse(PromotionPlanLoader.instance.shouldLoad())
    }

    @Test
    fun ibuTellsAboutAPaidUserOnce() {
        ReportRoutes.paidUser = true
        IbuLoader.instance.loadWhenReady(0)
        settle { paidUsers > 0 }
        assertEquals(1, paidUsers)
        assertTrue(stored("xh_is_ibu"))
        assertFalse(IbuLoader.instance.shouldLoad())
    }

    @Test
    fun retryDelaysGrowWithTheSendCountAndStop() {
        // Stores the send count under key_event_count_<eventName>, asks for a retry and reads its
        // delay. It then removes all posted callbacks, so each case starts with an empty queue.
        fun delayAfter(loader: BaseLoader, sends: Int): Long? {
            PreferenceStore.getPrefs().edit().putInt("key_event_count_" + loader.eventName, sends).commit()
            loader.retryLoad(false)
            return nextDelay().also { loader.handler.removeCallbacksAndMessages(null) }
        }
        val ibu = IbuLoader.instance
        assertEquals(listOf(1000L, 1000L, 3000L, 10000L, 15000L, 60000L, 120000L, 120000L, null),
            listOf(0, 2, 3, 5, 10, 20, 30, 99, 100).map { delayAfter(ibu, it) })
        val plan = PromotionPlanLoader.instance
        // The plan loader has its own schedule and stops at 13 sends.
        assertEquals(listOf(2000L, 10000L, 10000L, null), listOf(4, 5, 12, 13).map { delayAfter(plan, it) })
        assertFalse("13 sends mark the plan load complete", plan.shouldLoad())
    }
}
