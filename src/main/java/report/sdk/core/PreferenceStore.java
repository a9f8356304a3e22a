/*
 * Reads the report SDK's state from one private preferences file. Flags and counts are stored
 * under a key prefix followed by the event name, and default to false and 0. Configs are stored as
 * JSON text and parsed again on every read.
 */
package report.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The report SDK's preferences: once-per-install event flags, loader send counts and cached configs.
 */
public final class PreferenceStore {
    /**
     * AnalyticsConfig.application must be set before this is called, or the call fails.
     */
    public static SharedPreferences getPrefs() {
        return AnalyticsConfig.application.getSharedPreferences("fun_report_sdk", Context.MODE_PRIVATE);
    }

    public static boolean hasEventHappened(String eventId) {
        return getPrefs().getBoolean("key_event_happened_" + eventId, false);
    }

    /** Sends recorded by BaseLoader.send for this loader. */
    public static int getEventCount(String eventName) {
        return getPrefs().getInt("key_event_count_" + eventName, 0);
    }

    /** The /jinit config AppLogLoader cached, or null. */
    public static InitConfig getInitConfig() {
        // Keys missing from the JSON come back as null, not as empty strings; for example, a
        // config without jkey leaves jKey null.
        JSONObject json = read("key_applog_config");
        if (json == null) return null;
        InitConfig config = new InitConfig();
        config.mediaAccount = json.optString("media_account", null);
        config.jKey = json.optString("jkey", null);
        config.jAppKey = json.optString("jappkey", null);
        return config;
    }

    public static JSONObject getIbuConfig() {
        return read("key_ibu_config");
    }

    /**
     * Any parse failure is swallowed, so corrupt cached text reads the same as a missing entry and
     * gives null.
     */
    private static JSONObject read(String key) {
        String text = getPrefs().getString(key, null);
        try {
            return TextUtils.isEmpty(text) ? null : new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
