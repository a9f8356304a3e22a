package report.sdk.core;

import org.json.JSONObject;

/**
 * What the SDK's caller is told: the promotion plan, the /v/v status (true = handled by the caller),
 * a paid user identified by /ibu, and extra config.
 */
public interface AppStatusHandler {
    void onPromotionPlanLoaded(PromotionPlan promotionPlan);

    boolean handleAppStatus(JSONObject data);

    void onPaidUserIdentified();

    void onExtraConfigLoad(String config);
}
