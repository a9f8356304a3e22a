/*
 * Launches an activity or an IntentSender for a result through a ComponentActivity's result
 * registry, using a throwaway launcher for each call. The launcher is registered under a fresh key
 * and launched at once. It is torn down by whichever comes first: the result callback or the
 * activity's ON_DESTROY event. Both paths unregister the launcher and remove the lifecycle
 * observer, which they share through Ref holders filled after the lambdas are built.
 */
package com.tools.pay.common

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.tools.pay.TextFormatter
import com.tools.pay.utils.Logger
import java.util.UUID
import kotlin.jvm.internal.Ref

object ResultLauncherCreator {
    fun createActivityResultLauncher(
        activity: Activity,
        intent: Intent?,
        pendingIntent: PendingIntent?,
        callback: (ActivityResult) -> Unit
    ): Boolean {
        // Returns false without launching when the activity has no result registry or there is
        // nothing to launch; when both targets are given, the PendingIntent wins.
        if (activity !is ComponentActivity || (intent == null && pendingIntent == null)) return false
        // Ref holders let the result and lifecycle lambdas reach the launcher and observer, which
        // are assigned only after those lambdas are created.
        val launcher = Ref.ObjectRef<ActivityResultLauncher<*>?>()
        val observer = Ref.ObjectRef<LifecycleEventObserver?>()
        if (pendingIntent != null) {
            // A random UUID in the key keeps repeated calls from colliding in the registry.
            val intentSenderLauncher = activity.activityResultRegistry.register(
                TextFormatter.format("activity_rq#").append(UUID.randomUUID()).toString(),
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                Logger.d("ActivityResultContracts.StartIntentSenderForResult result=$result ")
                callback.invoke(result)
                // Unregistering after the first result makes each launcher single-use.
                launcher.element?.unregister()
                observer.element?.let {
                    activity.lifecycle.removeObserver(it)
                }
            }
            launcher.element = intentSenderLauncher
            intentSenderLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
        } else {
            val activityLauncher = activity.activityResultRegistry.register(
                TextFormatter.format("activity_rq#").append(UUID.randomUUID()).toString(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                Logger.d("ActivityResultContracts.StartActivityForResult result=$result ")
                callback.invoke(result)
                launcher.element?.unregister()
                observer.element?.let {
                    activity.lifecycle.removeObserver(it)
                }
            }
            launcher.element = activityLauncher
            // Non-null here because the early return rules out both targets being null.
            activityLauncher.launch(intent!!)
        }
        observer.element = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // 在销毁时清理
                    launcher.element?.unregister()
                    observer.element?.let {
                        activity.lifecycle.removeObserver(it)
                    }
                }
                else -> {}
            }
        }
        // This observer cleans up if the activity is destroyed before any result arrives.
        activity.lifecycle.addObserver(observer.element!!)
        return true
    }
}
