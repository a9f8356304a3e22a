package report.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities for the report SDK: starts reporting at the first activity, tells the
 * loaders when the app is in the foreground, runs a status page parked for a whitelisted activity,
 * and closes the app's activities for the status check.
 */
public final class AppStatusHolder implements Application.ActivityLifecycleCallbacks {
    /** True while a start is waiting for the first activity. */
    public Boolean initPending;
    public final List<StatusCallback> startListeners = new ArrayList<>();
    public Class<?> activityClass;
    public Runnable pendingTask;
    public final List<Activity> activities = new ArrayList<>();
    public int started;

    public void checkLauncherActivity() {
        // The last entry is the newest created activity not yet destroyed. Nothing is reported
        // when there is none.
        if (!activities.isEmpty()) AnalyticsConfig.reportLaunchReferrer(activities.get(activities.size() - 1));
    }

    public void clear() {
        // A copy is iterated so that removals during finish cannot break the loop. The list is
        // emptied here, without waiting for onActivityDestroyed.
        for (Activity a : new ArrayList<>(activities)) a.finish();
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        // activityClass holds the class of the last activity created or resumed.
        activityClass = activity.getClass();
        // Each creation calls AnalyticsConfig.onActivityCreated again until initialized is set.
        if (!AnalyticsConfig.initialized) AnalyticsConfig.onActivityCreated();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // started counts activities that are started and not yet stopped. Only the step from 0 to
        // 1 reports the foreground.
        if (started++ == 0) {
            BaseLoader.runImmediately = true;
            for (StatusCallback c : new ArrayList<>(startListeners)) c.onStatusChanged(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityClass = activity.getClass();
        SdkConfig config = AnalyticsConfig.config;
        if (pendingTask != null && config != null && config.activityWhitelist != null
                && config.activityWhitelist.contains(activityClass)) {
            // pendingTask is cleared before running, so the task runs once, and any task it parks
            // while running is kept.
            Runnable task = pendingTask;
            pendingTask = null;
            task.run();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the step from 1 to 0 reports leaving the foreground. Listeners are copied so a
        // callback may add or remove listeners.
        if (--started == 0) {
            BaseLoader.runImmediately = false;
            for (StatusCallback c : new ArrayList<>(startListeners)) c.onStatusChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
