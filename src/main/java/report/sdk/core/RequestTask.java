/*
 * The executor job behind HttpRequest.execute, which always sends the request as POST.
 */
package report.sdk.core;

public final class RequestTask implements Runnable {

    public final HttpRequest request;

    public RequestTask(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.send("POST");
    }
}
