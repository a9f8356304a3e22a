/*
 * Holds the SDK's process-wide state and starts reporting. That state is the application, config,
 * OAID, lifecycle holder, a cached thread pool and a main-thread handler. start(), reached through
 * onOaidUpdated, registers the lifecycle callbacks once. It then either reports xh_start at once
 * or marks it pending until onActivityCreated. onActivityCreated reports any pending xh_start and
 * then starts the flush and behavior schedulers, the three loaders and a request to the base URL.
 * onEvent reports each event id at most once per install, tracked in preferences, and lets upgrade
 * users report only an allow-list. The getters read config and fall back to defaults when it is
 * null.
 */
package report.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.report.ReportLogger;

public final class AnalyticsConfig {
    /**
     * Created only in start(), so a non-null value means start already ran; start's early return
     * relies on this.
     */
    public static AppStatusHolder appLifecycle;
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Set true by onActivityCreated and never reset here. start reads it to choose between
     * reporting xh_start immediately and deferring it.
     */
    public static boolean initialized;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Application application;
    public static SdkConfig config;
    /**
     * Stays empty until assigned elsewhere. It is handed to the listeners in onOaidUpdated and
     * sent by BehaviorReporter as oaid and o_code.
     */
    public static String oaid = "";

    public static void onActivityCreated() {
        initialized = true;
        AppStatusHolder lifecycleManager = AnalyticsConfig.appLifecycle;
        // initPending is a Boolean, so equals(TRUE) treats both null (start never deferred) and
        // false as nothing pending. It is reset to null afterwards so later activity creations
        // don't send the deferred xh_start again.
        if (lifecycleManager != null && Boolean.TRUE.equals(lifecycleManager.initPending)) {
            ReportLogger.logMessage("activity created, report start after init");
            AnalyticsConfig.onEvent("xh_start", null, false);
            lifecycleManager.checkLauncherActivity();
            lifecycleManager.initPending = null;
        }
        ReportScheduler.scheduleFlush();
        BehaviorScheduler.schedule();
        AppLogEventHandler.retryAppLogEvents();
        // AppLog loads with no delay and the other two after 1000 ms. Each loader checks its own
        // shouldLoad inside loadWhenReady.
        AppLogLoader.INSTANCE.loadWhenReady(0);
        IbuLoader.instance.loadWhenReady(1000);
        PromotionPlanLoader.instance.loadWhenReady(1000);
        // Signs base URL + "/v/v" and posts an empty JSON body on the cached pool, keeping the
        // network call off the main thread.
        String URL = UrlSigner.buildReportUrl(AnalyticsConfig.application, AnalyticsConfig.getBaseUrl() + "/v/v");
        HttpRequest request = new HttpRequest(URL, new JSONObject(), new ResponseHandler());
        executor.execute(new RequestTask(request));
    }

    /**
     * 获取来源应用包名
     */
    public static void reportLaunchReferrer(final Activity activity) {
        try {
            // Reads Activity's private mReferrer field by reflection. Any failure, including the
            // field not existing, is swallowed and nothing is reported. The event goes straight to
            // ReportScheduler, bypassing onEvent's once-only check and upgrade filter.
            Field referrer = Activity.class.getDeclaredField("mReferrer");
            referrer.setAccessible(true);
            String referrerPackage = (String) referrer.get(activity);
            Log.d("FunReportSdk", "launch referrer = " + referrerPackage);
            Map<String, Object> param = new HashMap<>();
            param.put("referrer", referrerPackage);
            ReportScheduler.enqueueEvent("xh_launch_referrer", System.currentTimeMillis(), param);
        } catch (Throwable e) {
            // 获取referrer失败
        }
    }

    /**
     * Called by onEvent after each first-time event. An id equal to mediaAccount reports xh_main
     * through onEvent, which is itself once-only. When jKey is non-empty and not "0", an id equal
     * to it initializes AppLog with jAppKey. A null init config does nothing.
     */
    public static void onEventActivated(String eventCode) {
        InitConfig initConfig = PreferenceStore.getInitConfig();
        if (null != initConfig) {
            if (TextUtils.equals(eventCode, initConfig.mediaAccount)) {
                onEvent("xh_main", null, false);
            }
            if (!TextUtils.isEmpty(initConfig.jKey) && !"0".equals(initConfig.jKey)) {
                if (TextUtils.equals(eventCode, initConfig.jKey)) {
                    ReportLogger.logMessage("AppLog激活事件" + eventCode + "发生，开始初始化AppLog");
                    AppLogLoader.INSTANCE.initAppLog(initConfig.jAppKey);
                }
            }
        }
    }

    /**
     * 上报事件
     *
     * @param eventId    事件ID
     * @param attributes 事件扩展属性
     * @param force      是否不论什么情况都上报
     */
    public static void onEvent(String eventId, Map<String, Object> attributes, boolean force) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // 如果是升级用户，只上报激活白名单的流程事件
        boolean isUpgradeUser = false;
        // The upgrade flag is cached in AppIdHelper.isUpgradeUser. It is true when
        // firstInstallTime differs from lastUpdateTime: installed at 1000 and updated at 5000
        // gives true, while a fresh install with equal times gives false. If the package lookup
        // fails, the local value stays false and the cache stays null, so the lookup repeats on
        // the next call.
        if (AppIdHelper.isUpgradeUser != null) {
            isUpgradeUser = AppIdHelper.isUpgradeUser;
        } else {
            try {
                PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                AppIdHelper.isUpgradeUser = info.firstInstallTime != info.lastUpdateTime;
                ReportLogger.logMessage("firstInstallTime=" + info.firstInstallTime + " lastUpdateTime=" + info.lastUpdateTime + " isUpgradeUser=" + AppIdHelper.isUpgradeUser);
                isUpgradeUser = AppIdHelper.isUpgradeUser;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The upgrade marker is written before enqueueing, so xh_is_upgrade_user is sent once per
        // install and goes directly to the scheduler.
        if (isUpgradeUser && !PreferenceStore.hasEventHappened("xh_is_upgrade_user")) {
            SharedPreferences.Editor e2 = PreferenceStore.getPrefs().edit();
            e2.putBoolean("key_event_happened_xh_is_upgrade_user", true);
            e2.apply();
            ReportScheduler.enqueueEvent("xh_is_upgrade_user", System.currentTimeMillis(), null);
        }
         // The happened key is written before the filter. An event dropped for an upgrade user is
         // still marked and is never reported later, even with force, because force only counts on
         // the first call. Writing the key before onEventActivated also stops onEvent("xh_main")
         // from recursing.
         if (!PreferenceStore.hasEventHappened(eventId)) {
             SharedPreferences.Editor e2 = PreferenceStore.getPrefs().edit();
             e2.putBoolean("key_event_happened_" + eventId, true);
             e2.apply();
             // Upgrade users report only when force is set or the id is in this allow-list;
             // everyone else reports every first-time event.
             if (!isUpgradeUser
                     || force
                     || TextUtils.equals(eventId, "xh_alive")
                     || TextUtils.equals(eventId, "xh_start")
                     || TextUtils.equals(eventId, "xh_device")
                     || TextUtils.equals(eventId, "xh_heartbeat")
                     || TextUtils.equals(eventId, "xh_png_level")
                     || TextUtils.equals(eventId, "xh_main")
                     || TextUtils.equals(eventId, "xh_is_ibu")
                     || TextUtils.equals(eventId, "xh_is_db_mode")
                     || TextUtils.equals(eventId, "xh_is_debugger_cond")
                     || TextUtils.equals(eventId, "xh_is_plugged_usb")
                     || TextUtils.equals(eventId, "xh_is_root")
                     || TextUtils.equals(eventId, "xh_is_xposed_ext")
                     || TextUtils.equals(eventId, "xh_maybe_emulator")
                     || TextUtils.equals(eventId, "xh_is_emulator")
                     || TextUtils.equals(eventId, "xh_is_acb_enabled")
                     || TextUtils.equals(eventId, "xh_is_vpn2")
                     || TextUtils.equals(eventId, "xh_is_vpn")
                     || TextUtils.equals(eventId, "xh_is_development_enabled")
                     || TextUtils.equals(eventId, "xh_is_adb_enabled")
                     || TextUtils.equals(eventId, "xh_is_upgrade_user")
                     || TextUtils.equals(eventId, "xh_ubc")
                     || TextUtils.equals(eventId, "xh_launch_referrer")) {
                 ReportScheduler.enqueueEvent(eventId, System.currentTimeMillis(), attributes);
             } else {
                 ReportLogger.logMessage("onEvent isUpgradeUser, not report");
             }

             // Runs whether or not the event was enqueued, so activation still happens for
             // filtered upgrade-user events.
             onEventActivated(eventId);
         }
    }

    /**
     * Returns "" without config, unlike getAppKey, getChannel and getAppId, which return null.
     */
    public static String getUserId() {
        return config != null ? config.userId : "";
    }

    public static String getBaseUrl() {
        String baseUrl = null;
        if (config != null) {
            baseUrl = config.baseUrl;
        }
        // Falls back to the endpoint.report system property, then to the built-in default, when
        // config is null or its baseUrl is empty.
        return TextUtils.isEmpty(baseUrl) ? System.getProperty("endpoint.report", "https://api.report-sdk.example") : baseUrl;
    }

    public static String getAppKey() {
        if (config != null) {
            return config.appKey;
        }
        return null;
    }

    public static PrivacyProvider getDeviceInfoProvider() {
        PrivacyProvider source = null;
        if (config != null) {
            source = config.privacyProvider;
        }
        // With no configured provider, a new DefaultDeviceInfo is created on each call.
        return source == null ? new DefaultDeviceInfo() : source;
    }

    /**
     * Starts reporting once the OAID is known (SubInitManager, or onOaidUpdated after the OAID
     * fetch): switches the upload on as configured, follows the activities and reports xh_start now
     * or at the first activity. Runs once per process.
     */
    public static void start() {
        if (appLifecycle != null) {
            return;
        }
        // Upload is off when there is no config.
        ReportFlags.enabled = config != null && config.enableUpload;
        appLifecycle = new AppStatusHolder();
        application.registerActivityLifecycleCallbacks(appLifecycle);
        if (config != null && config.enableHeartbeat) {
            HeartbeatReporter.reportHeartbeatIfNeeded();
        }
        // Tells whether an activity was already created. If not, xh_start waits for
        // onActivityCreated via initPending.
        if (initialized) {
            onEvent("xh_start", null, false);
        } else {
            appLifecycle.initPending = true;
        }
        ReportScheduler.scheduleFlush();
    }

    /** The OAID arrived (NetworkCodes.onGetOaid): tells the configured listeners, then starts. */
    public static void onOaidUpdated() {
        // Listeners are called on every invocation, but start() only does its work the first time.
        if (config != null && config.extraList != null) {
            for (app.oaid.OaidCallback callback : config.extraList) {
                callback.onGetOaid(oaid);
            }
        }
        start();
    }

    /** Marks an event id as sent, as onEvent does, so it is not reported again. */
    public static void markEventSent(String eventId) {
        PreferenceStore.getPrefs().edit().putBoolean("key_event_happened_" + eventId, true).apply();
    }

    public static String getChannel() {
        return config != null ? config.channel : null;
    }

    public static String getAppId() {
        return config != null ? config.appId : null;
    }

    public static boolean isDebug() {
        return config != null && config.isDebug;
    }

    public static boolean isAppLogEnabled() {
        return config != null && config.appLogEnabled;
    }

    public static boolean isTestMode() {
        return config != null && config.testMode;
    }

    public static boolean isLogEnabled() {
        return config != null && config.logEnabled;
    }
}
