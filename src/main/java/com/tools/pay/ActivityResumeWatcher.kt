/*
 * Watches activity lifecycle events app-wide but reacts only when the one activity it was built
 * with resumes: it passes that activity to PayManager and starts a subscription check on PayCore's
 * scope. Other resumes are only logged, and the remaining callbacks do nothing.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tools.pay.utils.Logger
import kotlinx.coroutines.launch

class ActivityResumeWatcher(private val activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(resumeActivity: Activity) {
        Logger.d("onActivityResumed ${resumeActivity::class.java.name}")
        // Matches by instance, so a recreated activity of the same class is not treated as a
        // match.
        if (activity == resumeActivity) {
            PayManager.updateActivity(resumeActivity)
            PayCore.scope.launch {
                PayManager.checkSubscribe()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
