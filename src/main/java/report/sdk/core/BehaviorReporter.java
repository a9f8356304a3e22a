/*
 * Runs on the behavior_report thread and uploads at most five queued behavior events per run. Each
 * stored event becomes a flat map of its id and attributes plus device, app and identifier fields.
 * The maps are posted as a JSON array to the behavior endpoint. BehaviorReportCallback receives
 * the matching row ids so it can delete them on success. isReporting keeps batches from
 * overlapping: it is set just before the request and cleared by the callback.
 */
package report.sdk.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

import app.attribution.AttributionStarter;
import app.report.ReportLogger;

public final class BehaviorReporter implements Runnable {
    /**
     * Passed to queryEvents as a string row limit.
     */
    private static final int PENDING_REPORTS_LIMIT = 5;
    /**
     * Taken from the endpoint.behavior system property or the default, always with a trailing
     * slash.
     */
    private static final String DEFAULT_SDK_BEHAVIOR_REPORT_URL = System.getProperty("endpoint.behavior", "https://behavior.report-sdk.example") + "/";

    @Override
    public void run() {
        // A run that arrives while a batch is in flight simply returns; the callback schedules the
        // next run.
        if (BehaviorScheduler.isReporting) {
            ReportLogger.logMessage("Pre behavior report is requesting, will pending");
            return;
        }
        Context context = AnalyticsConfig.application;
        String tableName = "behavior_event";
        ArrayList<EventRecord> events = ReportDatabase.getInstance(context)
                .queryEvents(tableName, String.valueOf(PENDING_REPORTS_LIMIT));
        // An empty table ends the run without a request, so nothing re-posts until the next
        // schedule call.
        if (events.isEmpty()) {
            ReportLogger.logMessage("The behavior report data is empty");
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (EventRecord event : events) {
            // Each entry holds eventId and, when present, a nested attributes map. The extra
            // fields below are merged in at the top level by putAll.
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", event.eventId);
            Map<String, Object> attributes = event.attributes;
            if (attributes != null) {
                map.put("attributes", attributes);
            }
            // extra is rebuilt for every event, so each entry carries its own ts alongside the
            // same device fields.
            Map<String, Object> extra = new HashMap<>();
            extra.put("w", String.valueOf(context.getResources().getDisplayMetrics().widthPixels));
            extra.put("h", String.valueOf(context.getResources().getDisplayMetrics().heightPixels));
            extra.put("model", Build.MODEL);
            extra.put("manu", Build.MANUFACTURER);
            extra.put("brand", Build.BRAND);
            extra.put("sysv", String.valueOf(Build.VERSION.SDK_INT));
            extra.put("locale", Locale.getDefault().getCountry());
            extra.put("opcode", AnalyticsConfig.getDeviceInfoProvider().getNetworkOperator2());
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType = 0;
            // The data network type is read only with READ_PHONE_STATE granted; otherwise net is
            // "0".
            if (null != tel && PackageManager.PERMISSION_GRANTED == context.checkPermission(Manifest.permission.READ_PHONE_STATE, android.os.Process.myPid(), android.os.Process.myUid())) {
                networkType = tel.getDataNetworkType();
            }
            extra.put("net", String.valueOf(networkType));
            extra.put("sdkna", "4.0.7");
            extra.put("appv", AttributionStarter.getAppVersionCode(context));
            extra.put("appvn", AttributionStarter.getAppVersionName(context));
            extra.put("app", context.getPackageName());
            // 添加服务端上报的参数字段
            String androidId = AnalyticsConfig.getDeviceInfoProvider().getAndroidId();
            extra.put("anid", androidId);
            extra.put("oaid", AnalyticsConfig.oaid);

            // encode android id
            if (TextUtils.isEmpty(UrlSigner.aCode)) {
                UrlSigner.aCode = AttributionStarter.encodeCode(AnalyticsConfig.getDeviceInfoProvider().getAndroidId());
            }
            extra.put("a_code", UrlSigner.aCode);
            // encode oaid
            String oaid = AnalyticsConfig.oaid;
            // o_code is empty while the OAID is empty. oCode is encoded and cached only once an
            // OAID exists.
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            } else {
                if (TextUtils.isEmpty(UrlSigner.oCode)) {
                    UrlSigner.oCode = AttributionStarter.encodeCode(oaid);
                }
                oaid = UrlSigner.oCode;
            }
            extra.put("o_code", oaid);
            // token and tk both carry baseToken, or "" without config.
            extra.put("token", AnalyticsConfig.config != null ? AnalyticsConfig.config.baseToken : "");
            extra.put("tk", AnalyticsConfig.config != null ? AnalyticsConfig.config.baseToken : "");
            extra.put("plat", "a");
            extra.put("channel", AppIdHelper.getBuildChannel(context));

            extra.put("ts", String.valueOf(System.currentTimeMillis()));
            String userId = null;
            if (!TextUtils.isEmpty(userId)) {
                extra.put("userId", userId);
            }
            // The value sent as jchannel is AnalyticsConfig.getUserId(), added only when
            // non-empty.
            String jKey = AnalyticsConfig.getUserId();
            if (!TextUtils.isEmpty(jKey)) {
                extra.put("jchannel", jKey);
            }
            map.putAll(extra);
            list.add(map);
            // ids are added in the same order as list, so the callback deletes exactly the rows
            // that were sent.
            ids.add(Long.valueOf(event.id));
        }
        HttpRequest httpRequest = new HttpRequest(DEFAULT_SDK_BEHAVIOR_REPORT_URL, new JSONArray(list), new BehaviorReportCallback(ids));
        BehaviorScheduler.isReporting = true;
        httpRequest.execute();
    }
}
