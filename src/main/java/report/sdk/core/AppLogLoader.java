/*
 * Decides whether and when to start the AppLog analytics SDK and the BDConvert conversion SDK,
 * using a config fetched from the "/jinit" endpoint and cached in shared preferences. A static
 * block probes the classpath for each SDK, so later calls can skip a library that is not bundled.
 * shouldLoad reads the cached config: a missing or unparseable cache, or code 2, asks for a fetch,
 * code 1 starts AppLog at once, and any other code stops. handleResponse caches the server's
 * answer and applies the same code rules, while retryLoad schedules further attempts with growing
 * delays and stops after 200 tries or 48 hours past the stored alive event time.
 */
package report.sdk.core;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportLogger;

/**
 * AppLog初始化加载器
 */
public final class AppLogLoader extends BaseLoader {

    public static final AppLogLoader INSTANCE = new AppLogLoader();

    /**
     * Set once by the static block and true only when the AppLog class could be loaded, so AppLog
     * calls are reached only when this is true.
     */
    public static boolean appLogEnabled;
    public static boolean bdConvertEnabled;

    static {
        // Catching Throwable covers linkage errors as well as ClassNotFoundException, so an absent
        // or broken dependency just turns the flag off.
        try {
            Class.forName("com.bytedance.applog.AppLog");
            appLogEnabled = true;
        } catch (Throwable throwable) {
            Log.d("FunReportSdk", "AppLog not implementation.\n" + Log.getStackTraceString(throwable));
            appLogEnabled = false;
        }

        try {
            Class.forName("com.bytedance.ads.convert.BDConvert");
            bdConvertEnabled = true;
        } catch (Throwable throwable) {
            Log.d("FunReportSdk", "BDConvert not implementation.\n" + Log.getStackTraceString(throwable));
            bdConvertEnabled = false;
        }
    }

    /**
     * applog有没有实现依赖、开关开没开
     */
    public static boolean canUseAppLog(String name) {
        // Both checks log on their own and neither returns early, so one call can report both
        // reasons before the combined result is returned.
        if (!appLogEnabled) {
            ReportLogger.logAll(name, "AppLog not implementation. ignore");
        }
        boolean enable = AnalyticsConfig.isAppLogEnabled();
        if (!enable) {
            ReportLogger.logAll(name, "AppLog not enable. ignore");
        }
        //只有 有实现 + 开关开着 才会进行后续逻辑
        return appLogEnabled && enable;
    }

    @MainThread
    public static void startBDConvert() {
        if (!bdConvertEnabled) {
            ReportLogger.logAll("AppLogLoader.startBDConvert", "BDConvert not implementation. ignore");
        }

        // BDConvert is gated by the AppLog switch, so turning AppLog off in AnalyticsConfig also
        // keeps BDConvert from starting.
        boolean enable = AnalyticsConfig.isAppLogEnabled();
        if (!enable) {
            ReportLogger.logAll("AppLogLoader.startBDConvert", "AppLog and BDConvert not enable. ignore");
        }
        //只有 有实现 + 开关开着 才会进行后续逻辑
        if (!bdConvertEnabled || !enable) {
            return;
        }
        BDConvertConfig config = new BDConvertConfig();
        config.setAutoSendLaunchEvent(true);
        config.setEnableLog(AnalyticsConfig.isDebug());
        config.setPlaySessionEnable(true);
        config.setEnableOAID(true);
        config.setCustomAndroidIDCallback(new AndroidIdCallback());
        // Needs AnalyticsConfig.application to be set before this runs.
        BDConvert.INSTANCE.init(AnalyticsConfig.application, config);
        ReportLogger.logMessage("AppLogLoader.startBDConvert 初始化巨量商业化sdk结束");
    }

    @NonNull
    @Override
    public String getUrl() {
        return AnalyticsConfig.getBaseUrl() + "/jinit";
    }

    @NonNull
    @Override
    public String getEventName() {
        // retryLoad reads its stored time and event count under this same literal, so the two must
        // stay equal.
        return "AppLogLoader";
    }

    @Override
    public boolean shouldLoad() {
        AppLogConfig config = null;
        SharedPreferences preferences = PreferenceStore.getPrefs();
        // Holds the JSON that handleResponse writes, with the keys "jappkey" and "code".
        String json = preferences.getString("key_applog_config", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                // A parse failure leaves config null, so a corrupt cache is treated the same as no
                // cache and causes a fetch.
                config = AppLogConfig.parse(new JSONObject(json));
            } catch (JSONException e) {
                // ignore
            }
        }
        if (config == null) {
            ReportLogger.logMessage("AppLogLoader 数据为空，需尝试拉取");
            return true;
        }

        // A cache with no code parses to -1 and falls to the default branch, so nothing is fetched
        // or initialized.
        switch (config.code) {
            case 0:
                // 平台未配置AppLog，无需初始化
                ReportLogger.logMessage("AppLogLoader code=0，无需初始化AppLog，无需轮询");
                return false;

            case 1:
                // 平台配置了AppLog，立即进行初始化，无需轮询
                ReportLogger.logMessage("AppLogLoader code=1，开始初始化AppLog");
                // With code 1 cached, each later start initializes AppLog from the cache without
                // any network call.
                initAppLog(config.appKey);
                return false;

            case 2:
                // 不确定，继续轮询
                ReportLogger.logMessage("AppLogLoader code=2，继续轮询");
                return true;

            default:
                return false;

        }
    }

    @Override
    public boolean handleResponse(@NonNull JSONObject data) {
        // parse never returns null: a missing "code" becomes -1 and a missing or null "jappkey"
        // becomes a null appKey.
        AppLogConfig config = AppLogConfig.parse(data);
        // Cached for shouldLoad on later starts. Any put failure is ignored.
        try {
            JSONObject r = new JSONObject();
            // When appKey is null, org.json's put removes the key, and parse then reads it back as
            // null, so the cache round-trips unchanged.
            r.put("jappkey", config.appKey);
            r.put("code", config.code);
            PreferenceStore.getPrefs().edit().putString("key_applog_config", r.toString()).apply();
        } catch (Exception e) {
            //Ignore
        }
        // Returns false only for code 2, the case its log marks as "keep polling"; code 1 also
        // initializes AppLog before returning true.
        switch (config.code) {
            case 1:
                ReportLogger.logMessage("AppLogLoader code=1，开始初始化AppLog");
                initAppLog(config.appKey);
                return true;
            case 2:
                // 不确定，继续轮询
                ReportLogger.logMessage("AppLogLoader code=2，继续轮询");
                return false;
            // Code 0, -1 and any unknown code return true without initializing anything.
            default:
                // 其它
                ReportLogger.logMessage("AppLogLoader code="+config.code+" 不处理");
                return true;

        }
    }

    @Override
    public void retryLoad(boolean immediately) {
        // Both values default to 0 when absent, and the 48-hour cutoff applies only when both have
        // been stored.
        long applogEventTime = PreferenceStore.getPrefs().getLong("key_event_time_AppLogLoader", 0L);
        long aliveEventTime = PreferenceStore.getPrefs().getLong("key_event_time_xh_alive", 0L);
        //note：距离xh_alive超过48小时后不再重试
        if (applogEventTime > 0 && aliveEventTime > 0 && (Math.abs(System.currentTimeMillis() - aliveEventTime)>  172800000L)) {
            ReportLogger.logMessage("AppLogLoader retry load：距离xh_alive超过48小时，后续不会再重试");
            return;
        }

        int current = PreferenceStore.getEventCount("AppLogLoader");
        if (current < 200) {
            // Delay by count: 0–2 gives 1 s, 3–4 gives 3 s, 5–9 gives 10 s, 10–19 gives 15 s,
            // 20–29 gives 60 s, and 30–199 gives 120 s. For example, current = 4 waits 3000 ms.
            long delay = 0;
            if (!immediately) {
                if (current < 3) {
                    delay = 1000;
                } else if (current < 5) {
                    delay = 3000;
                } else if (current < 10) {
                    delay = 10000;
                } else if (current < 20) {
                    delay = 15000;
                } else if (current < 30) {
                    delay = 60000;
                } else {
                    delay = 120000;
                }
            }
            ReportLogger.logMessage("AppLogLoader retry load：已重试 " + current + " 次，" + (delay / 1000) + " 秒后重试");
            if (immediately) {
                // The immediate path calls send on the current thread with no delay, so the logged
                // delay is 0.
                send(current);
            } else {
                handler.postDelayed(new ReportRetryStarter(this, current), delay);
            }
        } else {
            ReportLogger.logMessage("AppLogLoader retry load：重试次数已经用尽，后续不会再重试");
        }
    }

    public void initAppLog(String appKey) {
        //初始化sotag等
        AnalyticsConfig.mainHandler.post(() -> Utils.fetchCacheSotagValues());
        if (!canUseAppLog("AppLogLoader.startAppLog")) {
            //不允许使用AppLog，什么都不用干
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            ReportLogger.logMessage("AppLogLoader appId为空，初始化失败");
            return;
        }
        String appId = AnalyticsConfig.getAppId();
        if (TextUtils.isEmpty(appId)) {
            //未设置过appId时，使用AppIdHelper解析的值
            appId = AppIdHelper.resolve(AnalyticsConfig.application);
        }
        InitConfig app = new InitConfig(appKey, appId);
        app.setUriConfig(0);
        // IMEI, MAC and GAID collection are turned off, while ICCID, serial number and operator
        // info are turned on.
        app.setImeiEnable(false);
        app.setMacEnable(false);
        app.setIccIdEnabled(true);
        app.setSerialNumberEnable(true);
        app.setGaidEnabled(false);
        app.setOperatorInfoEnabled(true);
        app.setAutoTrackEnabled(false);
        app.enableDeferredALink();
        app.setLogEnable(AnalyticsConfig.isDebug());
        app.setEnablePlay(true);

        // Set before AppLog.init so that it applies from the first upload.
        AppLog.setEncryptAndCompress(true);
        AppLog.init(AnalyticsConfig.application, app);
        // Reports an "applog_init" event only after AppLog.init has returned.
        AnalyticsConfig.onEvent("applog_init", null, false);
        Log.d("FunReportSdk", "AppLogLoader AppLog初始化完成");
    }

    public static final class AppLogConfig {

        public String appKey;
        public int code = -1;

        public static AppLogConfig parse(JSONObject json) {
            AppLogConfig config = new AppLogConfig();
            // A default of -1 sends configs without a code to the default branches of shouldLoad
            // and handleResponse.
            config.code = json.optInt("code", -1);
            // isNull is true for a missing key and for JSON null. Otherwise optString returns the
            // value as text, turning numbers into strings.
            config.appKey = json.isNull("jappkey") ? null : json.optString("jappkey");
            return config;
        }
    }
}
