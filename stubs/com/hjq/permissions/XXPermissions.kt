/*
 * Stand-in for XXPermissions (com.hjq.permissions), which the registry does not serve: the members the chat
 * screen calls, asking through Android's own permission calls.
 */
package com.hjq.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
}

class XXPermissions private constructor(private val fragment: Fragment) {
    private val permissions = mutableListOf<String>()

    fun permission(list: List<String>) = apply { permissions += list }

    /** Asks for the permissions not yet granted, then reports those granted now. */
    fun request(callback: OnPermissionCallback) {
        val context = fragment.requireContext()
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) fragment.requireActivity().requestPermissions(missing.toTypedArray(), 1)
        val granted = permissions.filter { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        callback.onGranted(granted, granted.size == permissions.size)
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = XXPermissions(fragment)
    }
}
