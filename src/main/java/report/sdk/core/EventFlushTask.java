/*
 * Calls ReportScheduler.scheduleFlush. BehaviorReportCallback posts the shared instance 30 s after
 * a failed behavior upload.
 */
package report.sdk.core;

public final class EventFlushTask implements Runnable {
    public EventFlushTask() {
    }

    @Override
    public void run() {
        ReportScheduler.scheduleFlush();
    }
}
