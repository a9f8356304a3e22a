/*
 * Saves and shares the bitmap through the presenter only when every requested permission was
 * granted; a partial grant does nothing.
 */
package app.callback

import android.graphics.Bitmap
import android.widget.PopupWindow
import com.hjq.permissions.OnPermissionCallback

class PermissionGrantListener(
    private val presenter: SingleHomeFragment,
    private val image: Bitmap,
    private val popup: PopupWindow
) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (!allGranted) return
        presenter.saveImageAndShare(image, popup)
    }
}
