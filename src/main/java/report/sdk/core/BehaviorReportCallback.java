package report.sdk.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles the result of one behavior batch upload. On success it deletes the sent rows by id and
 * schedules the next batch at once. On error the rows stay in the table and a flush is posted
 * after 30 s. Both paths clear isReporting so BehaviorReporter can run again.
 */
public final class BehaviorReportCallback implements HttpRequest.Callback2 {
    public final List eventIds;

    public BehaviorReportCallback(ArrayList eventIds) {
        this.eventIds = eventIds;
    }

    @Override
    public void onError(int retryCode) {
        BehaviorScheduler.isReporting = false;
        // The shared EventFlushTask runs ReportScheduler.scheduleFlush on the behavior thread.
        BehaviorScheduler.handler.postDelayed(BehaviorScheduler.flushTask, 30000L);
    }

    @Override
    public void onSuccess(@NonNull JSONObject response) {
        BehaviorScheduler.isReporting = false;
        ReportDatabase.getInstance(AnalyticsConfig.application).deleteEvents("behavior_event", eventIds);
        BehaviorScheduler.schedule();
    }
}
