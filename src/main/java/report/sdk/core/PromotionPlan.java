package report.sdk.core;

/**
 * The ad promotion plan from /abevent; planId is its cid.
 */
public final class PromotionPlan {
    /**
     * This stays 0 until it is set from the plan's cid.
     */
    public int planId;
}
