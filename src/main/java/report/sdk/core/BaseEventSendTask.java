/*
 * A Runnable that calls loader.send with a fixed retry count. ReportRetryStarter parks it in
 * BaseLoader.pendingTask to run later.
 */
package report.sdk.core;

public final class BaseEventSendTask implements Runnable {
    public final BaseLoader loader;
    public final int retryCount;

    public BaseEventSendTask(BaseLoader loader, int retryCount) {
        this.loader = loader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        loader.send(retryCount);
    }
}
