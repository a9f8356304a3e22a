/*
 * Records the most recently resumed activity in PhoneLoginHelper.topActivity; every other
 * lifecycle callback does nothing.
 */
package phonelogin.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.callaren.phonelogin.PhoneLoginHelper
import java.lang.ref.WeakReference

internal class TopActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // A weak reference keeps the activity from being held alive by this field, so readers must
        // expect get() to return null once the activity is collected. The field is not cleared on
        // pause or destroy.
        PhoneLoginHelper.topActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
