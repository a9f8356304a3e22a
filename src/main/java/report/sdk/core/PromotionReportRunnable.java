/*
 * A parked PromotionPlanLoader retry that keeps its retry count so the deferred send reports the
 * same attempt number. It runs when BaseLoader's foreground listener executes pendingTask.
 */
package report.sdk.core;

/**
 * Promotion Plan Pending Report
 */
public final class PromotionReportRunnable implements Runnable {
    public final PromotionPlanLoader loader;
    public final int retryCount;

    public PromotionReportRunnable(PromotionPlanLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        loader.send(retryCount);
    }
}
