/*
 * Stand-in for XXPermissions (com.hjq.permissions), which the registry does not serve: the members the chat
 * screen and the media picker call, asking through Android's own permission calls.
 */
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

fun interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
}

class XXPermissions private constructor(private val activity: () -> FragmentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(list: List<String>) = apply { permissions += list }

    /** Asks Android for the permissions not yet granted; once answered, reports those granted. */
    fun request(callback: OnPermissionCallback) {
        val activity = activity()
        val missing = permissions.filterNot { isGranted(activity, it) }
        if (missing.isEmpty()) return callback.onGranted(permissions.toList(), true)
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("XXPermissions#${requests.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            val granted = permissions.filter { isGranted(activity, it) }
            // Here the granted list always goes to onGranted, even when it is empty, and the
            // interface has no onDenied; XXPermissions calls onGranted only when something was
            // granted and reports refused ones through onDenied.
            callback.onGranted(granted, granted.size == permissions.size)
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private val requests = AtomicInteger()

        private fun isGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun with(fragment: Fragment) = XXPermissions { fragment.requireActivity() }

        @JvmStatic
        fun with(activity: FragmentActivity) = XXPermissions { activity }

        @JvmStatic
        fun isGrantedPermissions(context: Context, permissions: List<String>) = permissions.all { isGranted(context, it) }
    }
}
