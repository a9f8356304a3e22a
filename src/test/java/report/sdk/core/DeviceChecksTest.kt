/*
 * Tests how the report SDK stores device-check and app events when upload is off. ids(last) lists
 * stored event ids in order, and every assertion compares against that full list, so any extra or
 * missing event fails the test. The heartbeat and the upgraded-install rules depend on values kept
 * in PreferenceStore. The behaviour report test is the only one that sends to the server routes
 * and checks the body.
 */
package report.sdk.core

import android.app.Activity
import android.content.ContentValues
import android.provider.Settings
import android.telephony.TelephonyManager
import app.core.DeviceInfoProvider
import com.draritia.genie.AppSdkInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ReportRoutes

/** The app's device values in the behaviour report, heartbeat, launch referrer, the pay-success event and the once-per-install / upgraded-install rules the device-check events go through. */
@RunWith(RobolectricTestRunner::class)
class DeviceChecksTest {
    @Before
    fun setUp() {
        startReportSdk { enableUpload = false }
    }

    /**
     * Calls stored with the last expected id first, then lists every stored event id in order.
     */
    private fun ids(last: String): List<String> {
        stored(last)
        return storedEvents().map { it.eventId }
    }

    @Test
    fun heartbeatIsReportedOnceADay() {
        HeartbeatReporter.reportHeartbeatIfNeeded()
        // Only the first of the two same-day calls is stored.
        HeartbeatReporter.reportHeartbeatIfNeeded()
        // Moving the trigger time back 86,400,000 ms (24 h) makes the next call report again.
        PreferenceStore.getPrefs().edit().putLong("key_heartbeat_trigger_time", System.currentTimeMillis() - 86_400_000L).commit()
        HeartbeatReporter.reportHeartbeatIfNeeded()
        AnalyticsConfig.reportLaunchReferrer(Robolectric.buildActivity(Activity::class.java).get())
        assertEquals(listOf("xh_heartbeat", "xh_heartbeat", "xh_launch_referrer"), ids("xh_launch_referrer"))
    }

    @Test
    fun anUpgradedInstallReportsOnlyWhitelistedOrForcedEventsOnce() {
        AppIdHelper.isUpgradeUser = true
        // For an upgraded install the first event also stores xh_is_upgrade_user. pay_show is not
        // stored but is still marked as happened, xh_is_root is stored once although sent twice,
        // and pay_click passes with its forced flag set to true.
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
        // pay_success itself is stored once over both calls, followed by one suffixed event for
        // each pay channel.
        phonelogin.ui.KeyboardUtils.reportPaySuccess(0)
        assertEquals(listOf("pay_success", "pay_success_hw", "pay_success_w"), ids("pay_success_w"))
    }

    @Test
    fun eventsAreGatedToTheMainProcess() {
        assertTrue(AnalyticsGate.isMainProcess(AnalyticsConfig.application, null))
        // A named process such as "push" is not the main one; only a null name is.
        assertFalse(AnalyticsGate.isMainProcess(AnalyticsConfig.application, "push"))
    }

    @Test
    fun theAppsDeviceValuesGoWithTheBehaviourReport() {
        val app = AnalyticsConfig.application
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperator("46001")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1")
        // Gives the report SDK the app's device info provider.
        AnalyticsConfig.config.privacyProvider = DeviceInfoProvider(AppSdkInitializer.instance) // as the start passes it to SubInitManager.init
        ReportDatabase.getInstance(app).openDatabase()!!.insert("behavior_event", null,
            ContentValues().apply { put("event_key", "xh_alive"); put("event_timestamp", 1L) })
        BehaviorReporter().run()
        settle { ReportRoutes.bodies("/behavior/").isNotEmpty() }
        val event = ReportRoutes.bodies("/behavior/").single().asJsonArray[0].asJsonObject
        // The sent event carries the stored key plus the operator and ANDROID_ID set above.
        assertEquals(listOf("xh_alive", "46001", "a1"), listOf("eventId", "opcode", "anid").map { event[it].asString })
    }
}
