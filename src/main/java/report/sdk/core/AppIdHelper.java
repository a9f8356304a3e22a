/*
 * Reads manifest meta-data for the build channel and the AppLog app id, and turns a JSONObject
 * into a HashMap. It also holds cached values such as isUpgradeUser, which AnalyticsConfig.onEvent
 * computes once and reuses.
 */
package report.sdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.report.ReportLogger;

public final class AppIdHelper {
    public static long lastInstallCheckTs = -1L;
    /**
     * Null means not computed yet. AnalyticsConfig.onEvent fills it from the install and update
     * times.
     */
    public static Boolean isUpgradeUser;
    public static Boolean cachedFlag;
    public static String cachedString;
    public static String appBuildChannel = "";

    public static String getBuildChannel(Context context) {
        // The channel is cached after the first lookup. A missing key gives "unknown" and a failed
        // package lookup gives "unknown". If the app has no meta-data at all, the value stays
        // empty and the lookup repeats on the next call.
        if (TextUtils.isEmpty(appBuildChannel)) {
            try {
                ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = app.metaData;
                if (metaData != null) {
                    appBuildChannel = metaData.getString("app.build.channel", "unknown");
                    ReportLogger.logMessage("appBuildChannel = " + appBuildChannel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                appBuildChannel = "unknown";
            }
        }
        return appBuildChannel;
    }

    /**
     * The AppLog app id from the manifest meta-data "app.applog.appid", or null.
     */
    public static String resolve(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("app.applog.appid");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A shallow copy: each key maps to opt(key), so nested JSONObject or JSONArray values stay
     * JSON types.
     */
    public static HashMap<String, Object> toMap(JSONObject obj) {
        HashMap<String, Object> map = new HashMap<>();

        Iterator<String> iter = obj.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            map.put(key, obj.opt(key));
        }
        return map;
    }
}
