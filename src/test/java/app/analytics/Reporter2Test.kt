/*
 * Initialises Reporter2 with uploading off and reads results from the shadow Umeng recorder and
 * the report SDK's stored events, so nothing leaves the process.
 */
package app.analytics

import app.report2.SessionReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import report.sdk.core.startReportSdk
import report.sdk.core.stored
import report.sdk.core.storedEvents

/** Screen events sent through Reporter2 (and the chat's SessionReportCallback) reach Umeng (level bit 2) and the report queue (bit 1). */
@RunWith(RobolectricTestRunner::class)
class Reporter2Test {
    @Before
    fun setUp() {
        // events is a static list kept between tests, so it is emptied before each one.
        ShadowMobclickAgent.events.clear()
        Reporter2.init(startReportSdk { enableUpload = false }, ReportConfig("tk1", false, umAppKey = "um1", paidUserCallback = null))
    }

    @Test
    fun screenEventsReachUmengAndTheQueueByTheirLevel() {
        assertEquals("um1", ShadowUMConfigure.appKey)
        Reporter2.reportEventWithParam("home_page_click", "function", "free_write") // level 2: Umeng
        Reporter2.dispatchEvent("pay_page", null, 1) // level 1: the report queue
        Reporter2.dispatchEvent("export", mapOf("kind" to "pdf"), 3) // both
        // pay_page has level 1 only, so Umeng sees just the other two, with their params as maps.
        assertEquals(listOf("home_page_click" to mapOf("function" to "free_write"), "export" to mapOf("kind" to "pdf")), ShadowMobclickAgent.events)
        assertTrue(stored("export"))
        // Levels 1 and 3 reach the queue in dispatch order; home_page_click, at level 2, is
        // absent.
        assertEquals(listOf("pay_page", "export"), storedEvents().map { it.eventId })
        assertEquals("pdf", storedEvents()[1].attributes!!["kind"])

        Reporter2.flush(Reporter2.appContext!!)
        assertTrue(stored("start") && stored("battery_inf"))
    }

    @Test
    fun chatSessionEventsGoToUmeng() {
        val callback = SessionReporter()
        // Level 5 and level 1 both reach Umeng here; the map-less overload records a null map.
        callback.reportEvent("chat_send", mutableMapOf("model" to "m1"), 5)
        callback.reportEvent("chat_open", 1)
        assertEquals(listOf("chat_send" to mapOf("model" to "m1"), "chat_open" to null), ShadowMobclickAgent.events)
    }
}
