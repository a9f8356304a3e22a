/*
 * Uploads stored report events to the /adtrack endpoint in batches of at most 20. It skips the run
 * while an earlier upload is pending, then turns each row into a map with key, ts, optional ext
 * and channel, plus the current ad show and click counters from preferences. All maps go out as
 * one JSON array. ReportFlushCallback receives the row ids in the same order; on success it
 * deletes them and schedules the next batch.
 */
package report.sdk.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportLogger;

public final class ReportFlushTask implements Runnable {
    @Override
    public void run() {
        // The flag is set below just before sending and cleared by ReportFlushCallback. While it
        // is set, the same rows cannot be read and sent a second time.
        if (ReportScheduler.uploading) {
            ReportLogger.logMessage("Pre report is requesting, will pending");
            return;
        }
        ArrayList<EventRecord> dataList = ReportDatabase
                .getInstance(AnalyticsConfig.application)
                .queryEvents("report_event", "20");
        // With no rows there is nothing to send, and uploading stays false.
        if (dataList.isEmpty()) {
            ReportLogger.logMessage("The report data is empty");
            return;
        }
        final SdkConfig config = AnalyticsConfig.config;
        final String serverUrl = config != null ? config.serverUrl : null;
        // Falls back to the endpoint.report-server system property, then to its default, when the
        // config or its serverUrl is missing.
        final String url = UrlSigner.buildReportUrl(
                AnalyticsConfig.application,
                (TextUtils.isEmpty(serverUrl) ? System.getProperty("endpoint.report-server", "https://report-server.example") : serverUrl) + "/adtrack"
        );
        // Both lists are filled in step, one entry per row. Row ids therefore line up with the
        // posted maps.
        final ArrayList<Long> rowIdList = new ArrayList<>();
        final ArrayList<Map<String, Object>> postDataList = new ArrayList<>();
        for (EventRecord adEvent : dataList) {
            final Map<String, Object> map = new HashMap<>();
            map.put("key", adEvent.eventId);
            map.put("ts", adEvent.timestamp);
            if (adEvent.attributes != null) {
                map.put("ext", adEvent.attributes);
            }
            // jchannel is added only when a non-empty channel is known.
            if (!TextUtils.isEmpty(AnalyticsConfig.getChannel())) {
                map.put("jchannel", AnalyticsConfig.getChannel());
            }

            Map<String, Map<String, Integer>> showCounterMap = null;
            // The counters are read and parsed again for each row. Every event in the batch
            // carries the same values unless the preference changes during the loop.
            final String showCounterStr = PreferenceStore.getPrefs().getString("key_ad_show_counter_map", null);
            // The stored shape is {adType: {adName: count}}. A type whose value is not an object
            // gets an empty inner map, and a non-numeric count reads as 0.
            if (!TextUtils.isEmpty(showCounterStr)) {
                try {
                    final JSONObject json = new JSONObject(showCounterStr);
                    final Map<String, Map<String, Integer>> tempMap = new HashMap<>();

                    final Iterator<String> adTypeIter = json.keys();
                    while (adTypeIter.hasNext()) {
                        final String adType = adTypeIter.next();
                        final Map<String, Integer> adNameMap = new HashMap<>();
                        final JSONObject adNameJson = json.optJSONObject(adType);
                        if (adNameJson != null) {
                            final Iterator<String> adNameIter = adNameJson.keys();
                            while (adNameIter.hasNext()) {
                                String adName = adNameIter.next();
                                adNameMap.put(adName, adNameJson.optInt(adName));
                            }
                        }
                        tempMap.put(adType, adNameMap);
                    }
                    // Assigned only after the whole parse succeeds. Malformed JSON leaves the map
                    // null, so ad_s and ad_s_count are left out.
                    showCounterMap = tempMap;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (showCounterMap != null) {
                map.put("ad_s", showCounterMap);

                // Sums every count across all types and names. For example, {banner:{a:2,b:1},
                // video:{c:3}} gives 6.
                int showCount = 0;
                for (Map.Entry<String, Map<String, Integer>> entry : showCounterMap.entrySet()) {
                    for (Map.Entry<String, Integer> ent : entry.getValue().entrySet()) {
                        showCount += ent.getValue();
                    }
                }
                map.put("ad_s_count", showCount);
            }

            Map<String, Map<String, Integer>> clickCounterMap = null;
            final String clickCounterStr = PreferenceStore.getPrefs().getString("key_ad_click_counter_map", null);
            // Click counters use the same format and parsing as show counters. Malformed JSON
            // likewise leaves out ad_c and ad_c_count.
            if (!TextUtils.isEmpty(clickCounterStr)) {
                try {
                    final JSONObject json = new JSONObject(clickCounterStr);
                    final Map<String, Map<String, Integer>> tempMap = new HashMap<>();

                    final Iterator<String> adTypeIter = json.keys();
                    while (adTypeIter.hasNext()) {
                        final String adType = adTypeIter.next();
                        final Map<String, Integer> adNameMap = new HashMap<>();
                        final JSONObject adNameJson = json.optJSONObject(adType);
                        if (adNameJson != null) {
                            final Iterator<String> adNameIter = adNameJson.keys();
                            while (adNameIter.hasNext()) {
                                String adName = adNameIter.next();
                                adNameMap.put(adName, adNameJson.optInt(adName));
                            }
                        }
                        tempMap.put(adType, adNameMap);
                    }
                    clickCounterMap = tempMap;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (clickCounterMap != null) {
                map.put("ad_c", clickCounterMap);

                // Same summation for clicks. For example, {banner:{a:1}, video:{c:4}} gives 5.
                int clickCount = 0;
                for (Map.Entry<String, Map<String, Integer>> entry : clickCounterMap.entrySet()) {
                    for (Map.Entry<String, Integer> ent : entry.getValue().entrySet()) {
                        clickCount += ent.getValue();
                    }
                }
                map.put("ad_c_count", clickCount);
            }
            postDataList.add(map);
            rowIdList.add(adEvent.id);
        }

        final HttpRequest request = new HttpRequest(
                url,
                new JSONArray(postDataList),
                new ReportFlushCallback(rowIdList)
        );
        // Set before execute so that any flush run before the callback arrives returns early.
        ReportScheduler.uploading = true;
        request.execute();
    }
}
