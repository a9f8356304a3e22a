/*
 * Base for one-shot fetches with retry. loadWhenReady checks shouldLoad, posts a delayed start and
 * registers a listener that runs any parked pendingTask when the app comes to the foreground. send
 * records the attempt count and time in preferences, signs the URL and accepts only ret 200 with a
 * data object that handleResponse approves. Every other outcome calls retryLoad, which derives a
 * backoff from the stored count and posts ReportRetryStarter. That starter then sends, or parks
 * the retry in pendingTask.
 */
package report.sdk.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.report.ReportLogger;
import app.telemetry.DelayedTask;

/**
 * 基础信息请求器
 */
public abstract class BaseLoader {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds at most one parked retry. A later park replaces it, and the foreground listener clears
     * it after running it.
     */
    public Runnable pendingTask = null;

    /**
     * Static, so one switch governs every loader's starters; when false, retries wait for the
     * foreground callback.
     */
    public static boolean runImmediately = false;

    public abstract boolean shouldLoad();

    @NonNull
    public abstract String getUrl();

    @NonNull
    public abstract String getEventName();

    public abstract boolean handleResponse(@NonNull JSONObject data);

    public final void send(int retryCount) {
        // 记录重试次数
        String eventName = getEventName();
        SharedPreferences.Editor e = PreferenceStore.getPrefs().edit();
        // Stores retryCount + 1, so retryLoad reads the number of attempts made: the first send
        // with 0 stores 1.
        e.putInt("key_event_count_" + eventName, retryCount + 1);
        e.apply();
        // 记录发送时间
        e = PreferenceStore.getPrefs().edit();
        e.putLong("key_event_time_" + eventName, System.currentTimeMillis());
        e.apply();

        // For example, retryCount 2 becomes ".../abevent?retryCount=2" before signing.
        String url = getUrl() + "?retryCount=" + retryCount;
        url = UrlSigner.buildReportUrl(AnalyticsConfig.application, url);
        new HttpRequest(url, new JSONObject(), new HttpRequest.Callback2() {

            @Override
            public void onSuccess(@NonNull JSONObject json) {
                int ret = json.optInt("ret");
                if (ret == 200) {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        if (handleResponse(data)) {
                            // success
                            return;
                        }
                    }
                }
                // A non-200 ret, a missing data object and handleResponse returning false all fall
                // through to a retry.
                retryLoad(false);
            }

            @Override
            public void onError(int errorCode) {
                retryLoad(false);
            }
        }).execute();
    }

    public void retryLoad(boolean instantly) {
        // Backoff comes from the stored attempt count: 1 or 2 give 1 s, 3 gives 3 s, 12 gives 15
        // s, 30 or more give 2 min, and 100 stops retrying for good.
        int retryCount = PreferenceStore.getEventCount(getEventName());
        if (retryCount >= 100) {
            ReportLogger.logMessage(getEventName() + " retry load：重试次数已经用尽，后续不会再重试");
            return;
        }

        long delay = 0;
        if (!instantly) {
            if (retryCount < 3) {
                delay = 1 * 1000L;
            } else if (retryCount < 5) {
                delay = 3 * 1000L;
            } else if (retryCount < 10) {
                delay = 10 * 1000L;
            } else if (retryCount < 20) {
                delay = 15 * 1000L;
            } else if (retryCount < 30) {
                delay = 60 * 1000L;
            } else {
                delay = 2 * 60 * 1000L;
            }
        }
        ReportLogger.logMessage(getEventName() + " retry load：已重试 " + retryCount + " 次，" + (delay / 1000L) + " 秒后重试");

        // An immediate retry sends on the calling thread and skips the runImmediately check that
        // ReportRetryStarter applies.
        if (instantly) {
            send(retryCount);
        } else {
            handler.postDelayed(new ReportRetryStarter(this, retryCount), delay);
        }
    }

    public final void loadWhenReady(long delay) {
        if (shouldLoad()) {
            handler.postDelayed(new DelayedTask(1, this), delay);

            StatusCallback callback = new StatusCallback() {
                @Override
                public void onStatusChanged(boolean foreground) {
                    if (!foreground) {
                        return;
                    }
                    if (pendingTask != null) {
                        pendingTask.run();
                        pendingTask = null;
                    }
                }
            };
            AppStatusHolder mgr = AnalyticsConfig.appLifecycle;
            if (mgr != null) {
                // The listener is added only once start() has created the lifecycle holder, and
                // each call to loadWhenReady adds another one.
                mgr.startListeners.add(callback);
            }
        }
    }
}
