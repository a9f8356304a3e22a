/*
 * Hands a parsed 200 response to the request's onSuccess, once it is posted to the main handler.
 */
package report.sdk.core;

import org.json.JSONObject;

public final class JsonResponseTask implements Runnable {

    public final HttpRequest request;
    public final JSONObject json;

    public JsonResponseTask(HttpRequest request, JSONObject json) {
        this.request = request;
        this.json = json;
    }

    @Override
    public void run() {
        request.callback.onSuccess(json);
    }
}
