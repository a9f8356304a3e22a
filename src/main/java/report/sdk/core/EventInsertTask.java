/*
 * Runnable that stores one event as a row in report_event, run on ReportScheduler's handler
 * thread. The key and timestamp go into their own columns; extra, when present, is saved as a JSON
 * string. If the database cannot be opened or the insert throws, a DirectReportCallback sends the
 * event directly to the server instead.
 */
package report.sdk.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import org.json.JSONObject;

public final class EventInsertTask implements Runnable {
    public final String eventKey;
    public final long timestamp;
    public final Map<String, Object> extra;

    public EventInsertTask(String eventKey, long timestamp, Map<String, Object> extra) {
        this.eventKey = eventKey;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    @Override
    public void run() {
        final ReportDatabase reportDatabase = ReportDatabase.getInstance(AnalyticsConfig.application);
        // 入库失败时直接上报
        final DirectReportCallback callback = new DirectReportCallback(eventKey, extra);
        final SQLiteDatabase database = reportDatabase.openDatabase();
        // The code passed is always 0, and DirectReportCallback does not read it.
        final Integer errorCode = 0;
        if (database == null) {
            callback.onResult(errorCode);
        } else {
            try {
                database.beginTransaction();
                final ContentValues values = new ContentValues();
                values.put("event_key", eventKey);
                values.put("event_timestamp", timestamp);
                if (extra != null) {
                    values.put("event_extra_events", new JSONObject(extra).toString());
                }
                // SQLiteDatabase.insert reports failure by returning -1 rather than throwing. Such
                // a failure does not reach the catch, so no direct send happens.
                database.insert("report_event", null, values);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                callback.onResult(errorCode);
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
