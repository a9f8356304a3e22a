package app.message

import android.content.DialogInterface
import com.common.pay.push.NotificationPermissionActivity

/** Closes the notification permission page once its dialog goes away. */
class PermissionDismissListener(private val activity: NotificationPermissionActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
