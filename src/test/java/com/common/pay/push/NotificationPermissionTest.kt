/*
 * Checks NotificationPermissionActivity in both states of the system notification switch. When
 * notifications are off, it shows a dialog, and confirming it opens the app's notification
 * settings and closes the page. When they are already on, the page closes at once and shows no
 * dialog.
 */
package com.common.pay.push

import android.app.NotificationManager
import android.provider.Settings
import android.widget.TextView
import com.common.pay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    /**
     * Shadow of the app's NotificationManager. Each test sets its enabled state before building
     * the activity, because the page reads it while starting.
     */
    private val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    @Test
    fun askingOpensTheAppsNotificationSettings() {
        notifications.setNotificationsEnabled(false)
        val page = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        // The dialog only exists because notifications were switched off above.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm_ok_btn).performClick()
        // The settings screen is started and the page finishes in the same tap.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(page).nextStartedActivity.action)
        assertTrue(page.isFinishing)
    }

    @Test
    fun alreadyAllowedClosesAtOnce() {
        notifications.setNotificationsEnabled(true)
        val page = Robolectric.buildActivity(NotificationPermissionActivity::class.java).setup().get()
        assertTrue(page.isFinishing)
        // No dialog was shown at any point in this test.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
