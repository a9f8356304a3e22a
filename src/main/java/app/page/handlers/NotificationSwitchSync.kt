/*
 * Brings the fragment's notification toggle in line with the system permission and the pay push
 * switch.
 */
package app.page.handlers

import android.widget.Toast
import com.draritia.genie.R
import com.tools.pay.PayPush

internal class NotificationSwitchSync(
    private val fragment: AccountFragment
) {

    suspend fun run() {
        val enabled = fragment.isNotificationEnabled()
        // If the switch is on but the permission is off, a toast is shown and switchOn is reset.
        if (fragment.switchOn && !enabled) {
            val activity = fragment.requireActivity()
            Toast
                .makeText(activity, R.string.permission_denied, Toast.LENGTH_SHORT)
                .show()
            fragment.switchOn = false
        }
        val appOpen = PayPush.getNotificationSwitch()
        // For example, a push switch that is on with the permission off gives a toggle of false.
        fragment.toggleNotification(appOpen && enabled)
    }
}
