/*
 * Keeps a list of activities from their create callback to their destroy callback by registering
 * itself with the application once.
 */
package stack

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's live activities, oldest first (registered by SubInitManager.init). */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()
    private var registered = false

    fun register(app: Application) {
        // The flag makes repeat calls do nothing, so each activity is added once rather than once
        // per registration.
        if (registered) return
        registered = true
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
    /**
     * The list is a plain unsynchronized list; it relies on lifecycle callbacks arriving on the
     * main thread.
     */
    override fun onActivityDestroyed(activity: Activity) { activities -= activity }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
