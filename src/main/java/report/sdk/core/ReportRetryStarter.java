/*
 * Posted after a BaseLoader retry delay. It sends now when runImmediately is set; otherwise it
 * parks a BaseEventSendTask in pendingTask, replacing any earlier one.
 */
package report.sdk.core;

public final class ReportRetryStarter implements Runnable {
    public final BaseLoader loader;
    public final int retryCount;

    public ReportRetryStarter(BaseLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        if (BaseLoader.runImmediately) {
            loader.send(retryCount);
        } else {
            loader.pendingTask = new BaseEventSendTask(loader, retryCount);
        }
    }
}
