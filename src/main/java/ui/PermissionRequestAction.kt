package ui

import android.view.View
import com.draritia.genie.picker.MediaPickerActivity
import com.hjq.permissions.XXPermissions
import permission.PermissionGroups

/** Asks for the picker's media permissions; once they are all granted the media loads. */
class PermissionRequestAction(private val activity: MediaPickerActivity) : () -> Unit {
    override fun invoke() {
        // Both groups are asked for in one request.
        XXPermissions.with(activity).permission(PermissionGroups.mediaPermissions + PermissionGroups.basePermissions)
            .request { _, allGranted ->
                if (allGranted) {
                    // The placeholder is hidden before loading starts.
                    activity.viewBinding.noPermissionGroup.visibility = View.GONE
                    activity.loadMedia()
                }
            }
    }
}
