/*
 * Reports a request that threw as onError(0), so a code of 0 means an exception rather than an
 * HTTP status.
 */
package report.sdk.core;

public final class ExceptionTask implements Runnable {

    public final HttpRequest request;
    public final Exception exception;

    public ExceptionTask(HttpRequest request, Exception exception) {
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        exception.getMessage();
        request.callback.onError(0);
    }
}
