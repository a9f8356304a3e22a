/*
 * A BaseLoader that fetches the promotion plan from base URL + "/abevent" until the plan is marked
 * complete. The completion flag is set when a response has a non-zero cid, or when retries exceed
 * 12. After that, shouldLoad returns false on every later start. On success the configured
 * statusHandler receives the plan. Retries use their own shorter schedule and
 * PromotionReportStarter.
 */
package report.sdk.core;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.report.ReportLogger;

/**
 * 广告投放计划加载器
 */
public final class PromotionPlanLoader extends BaseLoader {
    /**
     * The singleton that AnalyticsConfig.onActivityCreated loads 1000 ms after activity creation.
     */
    public static final PromotionPlanLoader instance = new PromotionPlanLoader();
    private static final String PREF_PROMOTION_PLAN_LOAD_COMPLETE = "key_promotion_plan_load_complete";

    @Override
    public boolean shouldLoad() {
        SharedPreferences prefs = PreferenceStore.getPrefs();
        boolean completed = prefs.getBoolean(PREF_PROMOTION_PLAN_LOAD_COMPLETE, false);
        ReportLogger.logMessage(completed
                ? "PromotionPlanLoader 广告计划已经拉取完成，不再拉取"
                : "PromotionPlanLoader 广告计划还未拉取完成，需尝试拉取");
        return !completed;
    }

    @NonNull
    @Override
    public String getUrl() {
        return AnalyticsConfig.getBaseUrl() + "/abevent";
    }

    @Override
    public boolean handleResponse(@NonNull JSONObject data) {
        PromotionPlan plan = new PromotionPlan();
        // A missing or zero cid leaves planId at 0, which fails the check below and triggers a
        // retry.
        plan.planId = data.optInt("cid", 0);
        if (!data.isNull("ad_cpid")) {
            data.optString("ad_cpid");
        }
        if (!data.isNull("ad_aid")) {
            data.optString("ad_aid");
        }
        if (!data.isNull("ad_cid")) {
            data.optString("ad_cid");
        }
        if (!data.isNull("promotion_name")) {
            data.optString("promotion_name");
        }
        if (!data.isNull("project_name")) {
            data.optString("project_name");
        }
        if (!data.isNull("ad_cpname")) {
            data.optString("ad_cpname");
        }
        if (!data.isNull("ad_aname")) {
            data.optString("ad_aname");
        }
        if (plan.planId == 0) {
            return false;
        }
        ReportLogger.logMessage("PromotionPlanLoader 广告计划拉取完成");
        SharedPreferences prefs = PreferenceStore.getPrefs();
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREF_PROMOTION_PLAN_LOAD_COMPLETE, true);
        e.apply();
        // The completion flag is already saved, so a missing config or status handler does not
        // cause another fetch.
        SdkConfig sdkConfig = AnalyticsConfig.config;
        AppStatusHandler callback = null;
        if (sdkConfig != null) {
            callback = sdkConfig.statusHandler;
        }
        if (callback != null) {
            callback.onPromotionPlanLoaded(plan);
        }
        return true;
    }

    @Override
    public void retryLoad(boolean immediate) {
        // The count read here is the number of attempts made. Retries stop once it exceeds 12,
        // which is after 13 attempts, and the plan is marked complete so it is never fetched
        // again. Counts 1 to 4 wait 2 s and 5 to 12 wait 10 s.
        int count = PreferenceStore.getEventCount(getEventName());
        if (count > 12) {
            SharedPreferences prefs = PreferenceStore.getPrefs();
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean(PREF_PROMOTION_PLAN_LOAD_COMPLETE, true);
            e.apply();
            ReportLogger.logMessage(getEventName() + " retry load：重试次数已经用尽，后续不会再重试");
            return;
        }

        long delay = 0;
        if (!immediate) {
            if (count < 5) {
                delay = 2 * 1000L;
            } else {
                delay = 10 * 1000L;
            }
        }
        ReportLogger.logMessage(getEventName() + " retry load：已重试 " + count + " 次，" + (delay / 1000L) + " 秒后重试");
        if (immediate) {
            // An immediate retry sends directly and skips the runImmediately check.
            send(count);
        } else {
            handler.postDelayed(new PromotionReportStarter(this, count), delay);
        }
    }

    @NonNull
    @Override
    public String getEventName() {
        return "PromotionPlanLoader";
    }
}
