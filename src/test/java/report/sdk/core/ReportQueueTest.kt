package report.sdk.core

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ReportRoutes
import java.time.Duration

/** The event queue: stored in SQLite, sent 20 at a time to /adtrack, deleted when accepted, kept and retried when not. */
@RunWith(RobolectricTestRunner::class)
class ReportQueueTest {
    @Before
    fun setUp() {
        startReportSdk()
        ReportFlags.enabled = true
    }

    @Test
    fun eventsGoInBatchesOfTwentyAndAreDeletedWhenAccepted() {
        for (i in 1..25) AnalyticsConfig.onEvent("ev_$i", hashMapOf<String, Any>("n" to i), false)
        AnalyticsConfig.onEvent("ev_1", null, false) // once per install: not stored again

        // The 25 events, plus a repeat of ev_1 that adds none, must arrive as two bodies, 20 then
        // 5, within the default 10 s wait.
        settle(Duration.ofSeconds(1)) { ReportRoutes.bodies("/report-server/adtrack").size == 2 && storedEvents().isEmpty() }

        val batches = ReportRoutes.bodies("/report-server/adtrack").map { it.asJsonArray }
        assertEquals(listOf(20, 5), batches.map { it.size() })
        val first = batches[0][0].asJsonObject
        assertEquals("ev_1", first["key"].asString)
        assertEquals(1, first["ext"].asJsonObject["n"].asInt)
        assertEquals("tk1", ReportRoutes.received.first().query["tk"])
        assertEquals(0, storedEvents().size)
    }

    @Test
    fun aRefusedBatchIsKeptAndSentAgainThirtySecondsLater() {
        ReportRoutes.failUploads = true
        AnalyticsConfig.onEvent("xh_alive", null, false)
        settle(Duration.ofSeconds(1)) { ReportRoutes.received.isNotEmpty() && !ReportScheduler.uploading }
        assertEquals(listOf("xh_alive"), storedEvents().map { it.eventId })

        ReportRoutes.failUploads = false
        // Because done is always false, this advances 29 s and then waits a fixed 300 ms, and no
        // resend may come yet; the next 1 s step reaches the retry.
        settle(Duration.ofSeconds(29), 300) { false }
        assertEquals(0, ReportRoutes.bodies("/report-server/adtrack").size)
        settle(Duration.ofSeconds(1)) { storedEvents().isEmpty() }
        assertEquals("xh_alive", ReportRoutes.bodies("/report-server/adtrack").single().asJsonArray[0].asJsonObject["key"].asString)
        assertEquals(0, storedEvents().size)
    }
}
