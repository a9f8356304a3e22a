/*
 * Posted after the retry delay. It sends now when runImmediately is set; otherwise it parks a
 * PromotionReportRunnable in pendingTask, replacing any earlier one, for the foreground listener.
 */
package report.sdk.core;

/**
 * Promotion Plan Report Starter
 */
public final class PromotionReportStarter implements Runnable {
    public final PromotionPlanLoader loader;
    public final int retryCount;

    public PromotionReportStarter(PromotionPlanLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        if (BaseLoader.runImmediately) {
            loader.send(retryCount);
        } else {
            loader.pendingTask = new PromotionReportRunnable(loader, retryCount);
        }
    }
}
