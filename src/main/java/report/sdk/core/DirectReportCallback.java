/*
 * Sends one event straight to the /adtrack endpoint when it could not be stored locally. The
 * errorCode argument is ignored. The body is a one-element array of {key, ts, ext}, without the
 * channel or ad counters that ReportFlushTask adds, and ts is the current time rather than the
 * event's own timestamp. The reply is discarded through NoopCallback, so a failed send is not
 * retried.
 */
package report.sdk.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 直接上报回调，事件入库失败时直接发送到 /adtrack
 */
public final class DirectReportCallback implements EventCallback<Integer> {
    public final String eventKey;
    public final Map<String, Object> extra;

    public DirectReportCallback(String eventKey, Map<String, Object> extra) {
        this.eventKey = eventKey;
        this.extra = extra;
    }

    @Override
    public void onResult(Integer errorCode) {
        final List<Map<String, Object>> data = new ArrayList<>();

        final Map<String, Object> map = new HashMap<>();
        map.put("key", eventKey);
        map.put("ts", System.currentTimeMillis());
        if (extra != null) {
            map.put("ext", extra);
        }
        data.add(map);

        final SdkConfig config = AnalyticsConfig.config;
        // A missing config or empty serverUrl falls back to the endpoint.report-server system
        // property, then to its built-in default.
        final String serverUrl = config != null ? config.serverUrl : null;
        final String url = UrlSigner.buildReportUrl(
                AnalyticsConfig.application,
                (TextUtils.isEmpty(serverUrl) ? System.getProperty("endpoint.report-server", "https://report-server.example") : serverUrl) + "/adtrack"
        );
        new HttpRequest(
                url,
                new JSONArray(data),
                new NoopCallback()
        ).execute();
    }
}
