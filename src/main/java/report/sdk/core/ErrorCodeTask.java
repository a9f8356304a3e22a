/*
 * Passes a non-200 HTTP status to the request's onError, once it is posted to the main handler.
 */
package report.sdk.core;

public final class ErrorCodeTask implements Runnable {

    public final HttpRequest request;
    public final int code;

    public ErrorCodeTask(HttpRequest request, int code) {
        this.request = request;
        this.code = code;
    }

    @Override
    public void run() {
        request.callback.onError(code);
    }
}
