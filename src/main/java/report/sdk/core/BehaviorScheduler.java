/*
 * Owns the behavior_report HandlerThread, created lazily on the first schedule call. schedule
 * removes any queued BehaviorReporter before posting it again, so at most one run waits in the
 * queue. Nothing is posted until AnalyticsConfig.initialized is true.
 */
package report.sdk.core;

import android.os.Handler;
import android.os.HandlerThread;

public final class BehaviorScheduler {
    public static Handler handler = null;
    public static final BehaviorReporter behaviorReporter = new BehaviorReporter();
    public static final EventFlushTask flushTask = new EventFlushTask();
    /**
     * True while a behavior batch request is outstanding.
     */
    public static boolean isReporting = false;

    public static void schedule() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("behavior_report");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        if (AnalyticsConfig.initialized) {
            handler.removeCallbacks(behaviorReporter);
            handler.post(behaviorReporter);
        }
    }
}
