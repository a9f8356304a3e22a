package report.sdk.core

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Heartbeat, launch referrer, the pay-success event and the once-per-install / upgraded-install rules the device-check events go through. */
@RunWith(RobolectricTestRunner::class)
class DeviceChecksTest {
    @Before
    fun setUp() {
        startReportSdk { enableUpload = false }
    }

    private fun ids(last: String): List<String> {
        stored(last)
        return storedEvents().map { it.eventId }
    }

    @Test
    fun heartbeatIsReportedOnceADay() {
        HeartbeatReporter.reportHeartbeatIfNeeded()
        HeartbeatReporter.reportHeartbeatIfNeeded()
        PreferenceStore.getPrefs().edit().putLong("key_heartbeat_trigger_time", System.currentTimeMillis() - 86_400_000L).commit()
        HeartbeatReporter.reportHeartbeatIfNeeded()
        AnalyticsConfig.reportLaunchReferrer(Robolectric.buildActivity(Activity::class.java).get())
        assertEquals(listOf("xh_heartbeat", "xh_heartbeat", "xh_launch_referrer"), ids("xh_launch_referrer"))
    }

    @Test
    fun anUpgradedInstallReportsOnlyWhitelistedOrForcedEventsOnce() {
        AppIdHelper.isUpgradeUser = true
        AnalyticsConfig.onEvent("pay_show", null, false)
        AnalyticsConfig.onEvent("xh_is_root", null, false)
        AnalyticsConfig.onEvent("xh_is_root", null, false)
        AnalyticsConfig.onEvent("pay_click", null, true)
        assertEquals(listOf("xh_is_upgrade_user", "xh_is_root", "pay_click"), ids("pay_click"))
        assertTrue(PreferenceStore.hasEventHappened("pay_show"))
    }

    @Test
    fun paySuccessIsReportedOnceWithEachPayChannelsSuffix() {
        phonelogin.ui.KeyboardUtils.reportPaySuccess(5)
        phonelogin.ui.KeyboardUtils.reportPaySuccess(0)
        assertEquals(listOf("pay_success", "pay_success_hw", "pay_success_w"), ids("pay_success_w"))
    }

    @Test
    fun eventsAreGatedToTheMainProcess() {
        assertTrue(AnalyticsGate.isMainProcess(AnalyticsConfig.application, null))
        assertFalse(AnalyticsGate.isMainProcess(AnalyticsConfig.application, "push"))
    }
}
