/*
 * Asks the user to turn on notifications, or finishes at once if they are already enabled. When
 * they are off, a PayConfirmDialog with label, footer and value texts is shown, and both its
 * dismiss listener and its confirm handler are given this activity. setRequestedOrientation is
 * overridden on API 26 only: it checks through reflection whether the window theme is translucent
 * or floating, and if so drops the request. Android 8.0 rejects a fixed orientation for such
 * activities.
 */
package com.common.pay.push

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import base.ActivityHost
import com.common.pay.R
import app.pay.ui.PayConfirmDialog
import app.message.PermissionDialogCallback
import app.message.PermissionDismissListener

class NotificationPermissionActivity : ActivityHost() {

    override fun initView() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            finish()
            return
        }

        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val dialog = PayConfirmDialog(this).apply {
                getBinding().labelText.setText(R.string.v_n_p_d)
                getBinding().footerText.setText(R.string.v_c_d)
                getBinding().valueText.setText(R.string.v_o)
                setOnDismissListener(PermissionDismissListener(this@NotificationPermissionActivity))
                // Both arguments are this activity.
                onConfirmHandler = PermissionDialogCallback(this@NotificationPermissionActivity, this@NotificationPermissionActivity)
            }
            dialog.show()
        }
    }

    override fun inflateView(): View {
        // Inflated without a parent, so the root's layout params are not resolved against one; the
        // cast below throws if the root is not a ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_noti_permission, null, false)
            ?: throw NullPointerException("rootView")
        return view as ConstraintLayout
    }

    // Android 8.0 上半透明或浮動窗口不設置方向
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Stays false when any reflective step throws, so a failed check falls through to the
            // normal orientation request.
            var result = false
            try {
                val field = Class.forName("com.android.internal.R\$styleable").getField("Window")
                // field[null] reads the static int array of window attributes, resolved here
                // against this activity's theme.
                val data = obtainStyledAttributes(field[null] as IntArray)

                @SuppressLint("DiscouragedPrivateApi") val ret = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
                ret.isAccessible = true
                // A null receiver, because the method is called as a static method.
                result = ret.invoke(null, data) as Boolean
                ret.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (result)
                return
        }
        // Reached on every other API level, and on API 26 when the window is opaque or the check
        // failed.
        super.setRequestedOrientation(requestedOrientation)
    }

    companion object {
        private const val FROM_DEFAULT = 0
    }

}
