/*
 * Turns the HTTP result of one AppLog event send into a call on one of two EventCallbacks. On
 * success, the reply's "data" object goes to the success callback, but only when "ret" is 200. On
 * error, the original payload is tagged with its event type and passed to the failure callback.
 */
package report.sdk.core;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportLogger;

public final class AppLogCallback implements HttpRequest.Callback2 {
    public final EventCallback successCallback;
    public final JSONObject payload;
    public final Integer eventType;
    public final EventCallback failureCallback;

    public AppLogCallback(
            EventCallback successCallback,
            JSONObject payload,
            Integer eventType,
            EventCallback failureCallback
    ) {
        this.successCallback = successCallback;
        this.payload = payload;
        this.eventType = eventType;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onSuccess(@NonNull JSONObject result) {
        // A missing ret or data field, or an exception thrown by the success callback itself, is
        // caught and only logged. Any ret other than 200 is dropped without a log.
        try {
            final int ret = result.getInt("ret");
            if (ret == 200) {
                final JSONObject obj = result.getJSONObject("data");
                successCallback.onResult(obj);
            }
        } catch (Exception e) {
            ReportLogger.logAll("AppLogReporter", "sendEvent success, but parse result fail");
        }
    }

    @Override
    public void onError(int errorCode) {
        ReportLogger.logAll("AppLogReporter", "sendEvent fail, errorCode=", errorCode);
        try {
            // A null event type is written as 1. The payload is changed in place, and in the retry
            // path it is the same object that was sent as the request body.
            payload.put("type", eventType == null ? 1 : eventType);
        } catch (JSONException ignore) {
        }
        
        failureCallback.onResult(payload);
    }
}
