package app.analytics

import android.content.Context
import app.report2.SessionReporter
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import report.sdk.core.startReportSdk
import report.sdk.core.stored
import report.sdk.core.storedEvents

/** Screen events sent through Reporter2 (and the chat's SessionReportCallback) reach Umeng (level bit 2) and the report queue (bit 1). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Reporter2Test.Agent::class, Reporter2Test.Configure::class], instrumentedPackages = ["com.umeng"])
class Reporter2Test {
    /** Records what Umeng is given instead of running its SDK. */
    @Implements(MobclickAgent::class)
    class Agent {
        companion object {
            val events = mutableListOf<Pair<String, Map<String, String>?>>()
            @JvmStatic @Implementation fun onEvent(c: Context, key: String) { events += key to null }
            @JvmStatic @Implementation fun onEvent(c: Context, key: String, map: Map<String, String>) { events += key to map }
            @JvmStatic @Implementation fun setPageCollectionMode(mode: MobclickAgent.PageMode) {}
        }
    }

    @Implements(UMConfigure::class)
    class Configure {
        companion object {
            var appKey: String? = null
            @JvmStatic @Implementation fun preInit(c: Context, key: String, channel: String) {}
            @JvmStatic @Implementation fun init(c: Context, key: String, channel: String, type: Int, secret: String) { appKey = key }
            @JvmStatic @Implementation fun setProcessEvent(on: Boolean) {}
        }
    }

    @Before
    fun setUp() {
        Agent.events.clear()
        Reporter2.init(startReportSdk { enableUpload = false }, ReportConfig("tk1", false, umAppKey = "um1", paidUserCallback = null))
    }

    @Test
    fun screenEventsReachUmengAndTheQueueByTheirLevel() {
        assertEquals("um1", Configure.appKey)
        Reporter2.reportEventWithParam("home_page_click", "function", "free_write") // level 2: Umeng
        Reporter2.dispatchEvent("pay_page", null, 1) // level 1: the report queue
        Reporter2.dispatchEvent("export", mapOf("kind" to "pdf"), 3) // both
        assertEquals(listOf("home_page_click" to mapOf("function" to "free_write"), "export" to mapOf("kind" to "pdf")), Agent.events)
        assertTrue(stored("export"))
        assertEquals(listOf("pay_page", "export"), storedEvents().map { it.eventId })
        assertEquals("pdf", storedEvents()[1].attributes!!["kind"])

        Reporter2.flush(Reporter2.appContext!!)
        assertTrue(stored("start") && stored("battery_inf"))
    }

    @Test
    fun chatSessionEventsGoToUmeng() {
        val callback = SessionReporter()
        callback.reportEvent("chat_send", mutableMapOf("model" to "m1"), 5)
        callback.reportEvent("chat_open", 1)
        assertEquals(listOf("chat_send" to mapOf("model" to "m1"), "chat_open" to null), Agent.events)
    }
}
