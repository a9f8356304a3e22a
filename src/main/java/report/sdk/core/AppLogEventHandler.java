/*
 * Retries AppLog events stored in the applog_event table and interprets the server reply to each
 * send. retryAppLogEvents reads up to five stored rows, rebuilds a key/value body for each, and
 * posts it to the /jevent endpoint with an AppLogCallback. When the reply has ret 200, the row is
 * deleted and the reply's data object goes to handleEventResponse. That method forwards status-1
 * events to AppLog and queues a local report event through ReportScheduler, tagged success or
 * fail. A failed send only logs, so its row stays for a later retry.
 */
package report.sdk.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportLogger;

/**
 * AppLog 事件处理
 */
public final class AppLogEventHandler {
    /**
     * Expects data shaped as {status, data:{key, value}}. A missing field throws JSONException,
     * which is caught and logged, so nothing is queued. eventType is passed unchanged to AppLog.
     */
    public static void handleEventResponse(JSONObject data, Integer eventType) {
        try {
            int status = data.getInt("status");
            JSONObject dataObj = data.getJSONObject("data");
            String eventKey = dataObj.getString("key");
            JSONObject resultValue = dataObj.getJSONObject("value");

            Map<String, Object> resultMap;
            String jevent;
            // Only status 1 counts as success. Every other value, not just 0, takes the fail
            // branch.
            if (status == 1) {
                // 事件发送成功
                ReportLogger.logAll("AppLogReporter", "handleEvent success, status=1, call AppLog.onEventV3. eventKey=", eventKey, "resultValue=", resultValue, "eventType=", eventType);
                // AppLog is called only when AppLogLoader allows it. The local report below is
                // queued in either case.
                if (AppLogLoader.canUseAppLog("AppLogReporter.parseResult#onEventV3")) {
                    AppLog.onEventV3(eventKey, resultValue, eventType);
                }
                resultMap = AppIdHelper.toMap(resultValue);
                jevent = "success";
            } else {
                // status=0，按失败记录
                ReportLogger.logAll("AppLogReporter", "handleEvent success, status=0, ignore");
                resultMap = AppIdHelper.toMap(resultValue);
                jevent = "fail";
            }
            // Works on a copy, so adding jevent leaves the map from toMap unchanged. Example:
            // status 1 with value {"a":1} produces extras {a=1, jevent=success}.
            final Map<String, Object> reportExtra = new HashMap<>(resultMap);
            reportExtra.put("jevent", jevent);
            final boolean ctl = ReportFlags.enabled;
            // An empty or null key skips both the queueing and AnalyticsConfig.markEventSent, so
            // nothing is recorded under a blank name.
            if (!TextUtils.isEmpty(eventKey)) {
                ReportScheduler.enqueueEvent(eventKey, System.currentTimeMillis(), reportExtra);
                AnalyticsConfig.markEventSent(eventKey);
            }
        } catch (JSONException ignore) {
            ReportLogger.logAll("AppLogReporter", "handleEvent success, parse result fail, ignore");
        }
    }
    
    /**
     * AppLog 事件信息
     */
    public static final class AppLogEvent {
        /**
         * Defaults to -1. Every event added to the retry list has its rowId set from the _id
         * column.
         */
        public long rowId = -1;
        public String key;
        public JSONObject value;
        public int type;

        @NonNull
        @Override
        public String toString() {
            return "AppLogEvent{" +
                    "rowId=" + rowId +
                    ", key='" + key + '\'' +
                    ", value=" + value +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * 重试 AppLog 事件
     */
    public static void retryAppLogEvents() {
        final ArrayList<AppLogEvent> dataList = new ArrayList<>();

        final ReportDatabase reportDatabase = ReportDatabase.getInstance(AnalyticsConfig.application);
        // If the database cannot be opened, the list stays empty and the method logs and returns
        // below.
        final SQLiteDatabase database = reportDatabase.openDatabase();
        if (database != null) {
            try {
                // Takes at most five rows, with no filter or ordering, so each call retries only a
                // small batch. The limit is passed as the string "5".
                final Cursor cursor = database.query(
                        "applog_event",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "5"
                );

                if (cursor != null) {
                    try (cursor) {
                        if (cursor.moveToFirst()) {
                            do {
                                long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                                final String extraStr = cursor.getString(cursor.getColumnIndex("event_extra_events"));

                                AppLogEvent event = new AppLogEvent();
                                // A row with invalid JSON, or without a key string or value
                                // object, is skipped but not deleted. It is read again on every
                                // later retry.
                                try {
                                    final JSONObject extraJson = new JSONObject(extraStr);
                                    event.key = extraJson.getString("key");
                                    event.value = extraJson.getJSONObject("value");
                                    // Stored rows without a type default to 1, the same default
                                    // AppLogCallback uses for a null type.
                                    event.type = extraJson.optInt("type", 1);
                                    event.rowId = rowId;
                                    dataList.add(event);
                                } catch (JSONException ignore) {
                                }
                            } while (cursor.moveToNext());
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }
        
        if (dataList.isEmpty()) {
            ReportLogger.logAll("AppLogReporter", "retry handle AppLog events, no events");
            return;
        }

        // Each event gets its own request and its own pair of callbacks, which capture that
        // event's row id and type.
        for (AppLogEvent event : dataList) {
            ReportLogger.logAll("AppLogReporter", "retry send AppLog event,", event);
            EventCallback<JSONObject> callback = new EventCallback<>() {
                @Override
                public void onResult(JSONObject data) {
                    // The row is deleted before the reply is parsed. An event whose reply data
                    // cannot be handled is therefore still removed and not retried.
                    ReportDatabase.getInstance(AnalyticsConfig.application)
                            .deleteEvents("applog_event", Collections.singletonList(event.rowId));
                    handleEventResponse(data, event.type);
                }
            };

            // Failure only logs. Leaving the row in place is what lets a later retryAppLogEvents
            // call send it again.
            EventCallback<JSONObject> errorCallback = new EventCallback<>() {
                @Override
                public void onResult(JSONObject obj) {
                    ReportLogger.logAll("AppLogReporter", "retry fail,", obj);
                }
            };

            final String key = event.key;
            final JSONObject value = event.value;
            final Integer eventType = event.type;
            
            // 构造请求体
            final JSONObject data = new JSONObject();
            try {
                data.put("key", key);
                data.put("value", value);
            } catch (JSONException ignore) {
            }

            // The endpoint is built again for each event from AnalyticsConfig.getBaseUrl() plus
            // /jevent, then passed through UrlSigner.
            final String url = UrlSigner.buildReportUrl(
                    AnalyticsConfig.application,
                    AnalyticsConfig.getBaseUrl() + "/jevent"
            );
            // The same body object is given to AppLogCallback as the failure payload, so on error
            // a type field is added to it.
            new HttpRequest(
                    url,
                    data,
                    new AppLogCallback(
                            callback,
                            data,
                            eventType,
                            errorCallback
                    )
            ).execute();
        }
    }
}
