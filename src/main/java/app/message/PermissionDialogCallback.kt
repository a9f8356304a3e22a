/*
 * Dialog click handler that opens notification settings and then finishes the permission activity.
 */
package app.message

import android.app.Dialog
import android.content.Context
import com.common.pay.push.NotificationPermissionActivity

class PermissionDialogCallback(
    private val context: Context,
    private val activity: NotificationPermissionActivity
) : (Dialog) -> Boolean {

    override fun invoke(dialog: Dialog): Boolean {
        // Settings are opened before the activity finishes, using the separate context passed in.
        PermissionHelper.openNotificationSettings(context)
        activity.finish()
        return false
    }
}
