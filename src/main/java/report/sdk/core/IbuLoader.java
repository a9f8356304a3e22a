/*
 * Fetches the ibu result and caches it in preferences. shouldLoad allows a request only when the
 * config has ibu enabled and PreferenceStore returns no cached config. handleResponse accepts a
 * reply only when its result field is 1. An accepted reply is cached as {result, iss}, the status
 * handler is told a paid user was identified, and an xh_is_ibu event is reported.
 */
package report.sdk.core;

import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportLogger;

/**
 * IBU 配置加载器，拉取并缓存 ibu 结果
 */
public final class IbuLoader extends BaseLoader {
    public static final IbuLoader instance = new IbuLoader();

    @NonNull
    @Override
    public final String getEventName() {
        return "IbuConfigLoader";
    }

    @Override
    public final boolean shouldLoad() {
        final SdkConfig config = AnalyticsConfig.config;
        if (config == null || !config.ibuEnabled) {
            return false;
        }

        final JSONObject json = PreferenceStore.getIbuConfig();
        final boolean shouldRequest = json == null;
        if (shouldRequest) {
            ReportLogger.logMessage("IbuConfigLoader 数据为空，需尝试拉取");
        }
        return shouldRequest;
    }

    @NonNull
    @Override
    public final String getUrl() {
        return AnalyticsConfig.getBaseUrl() + "/ibu";
    }


    @Override
    public final boolean handleResponse(@NonNull JSONObject result) {
        // Missing fields read as 0. A reply without result is rejected; one without iss is cached
        // with iss 0.
        final int resultValue = result.optInt("result", 0);
        final int issuer = result.optInt("iss", 0);

        // A rejected reply caches nothing, notifies no one and reports no event.
        if (resultValue != 1) {
            return false;
        }

        Log.d("FunReportSdk", "ibu结果拉取成功");

        JSONObject ibuJson = null;
        try {
            ibuJson = new JSONObject();
            ibuJson.put("result", resultValue);
            ibuJson.put("iss", issuer);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is cached, but the callback and the event below
            // still run.
            e.printStackTrace();
            ibuJson = null;
        }

        if (ibuJson != null) {
            PreferenceStore.getPrefs()
                    .edit()
                    .putString("key_ibu_config", ibuJson.toString())
                    .apply();
        }
        
        // 调用回调
        final SdkConfig config = AnalyticsConfig.config;
        // A null config or null status handler skips the notification only. The event is still
        // reported.
        final AppStatusHandler statusHandler = config != null ? config.statusHandler : null;
        if (statusHandler != null) {
            statusHandler.onPaidUserIdentified();
        }
        
        // 上报 ibu 事件
        AnalyticsConfig.onEvent("xh_is_ibu", null, false);
        return true;
    }
}
