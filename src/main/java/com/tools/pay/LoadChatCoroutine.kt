package com.tools.pay

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/** The SDK's user and server work runs in the app's main process only. */
object LoadChatCoroutine {
    fun check(context: Context): Boolean {
        // If the service or the process list is unavailable, this counts as the main process.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: return true
        // The main process carries the package name. Other processes add a ":suffix" to it.
        return name == context.packageName
    }
}
