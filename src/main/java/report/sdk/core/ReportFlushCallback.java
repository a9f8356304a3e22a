/*
 * Finishes one upload batch started by ReportFlushTask. Both outcomes clear
 * ReportScheduler.uploading so the next flush can run. On success, the uploaded rows are deleted
 * and another flush is posted at once to drain any remaining rows. On error, the rows stay and
 * retryTask is posted 30 seconds later.
 */
package report.sdk.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ReportFlushCallback implements HttpRequest.Callback2 {
    public final List<Long> rowIds;

    public ReportFlushCallback(ArrayList<Long> rowIds) {
        this.rowIds = rowIds;
    }

    @Override
    public void onSuccess(@NonNull JSONObject result) {
        ReportScheduler.uploading = false;
        
        // 删除已上传事件
        ReportDatabase.getInstance(AnalyticsConfig.application)
                .deleteEvents("report_event", rowIds);
        
        ReportScheduler.scheduleFlush();
    }

    @Override
    public void onError(int errorCode) {
        ReportScheduler.uploading = false;
        
        // 延迟30秒重试
        ReportScheduler.handler.postDelayed(
                ReportScheduler.retryTask,
                30000L
        );
    }
}
