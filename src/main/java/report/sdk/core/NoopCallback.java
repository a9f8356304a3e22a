/*
 * Callback that ignores both success and error, for requests whose reply no caller uses.
 */
package report.sdk.core;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 空回调，不处理响应
 */
public final class NoopCallback implements HttpRequest.Callback2 {
    @Override
    public void onSuccess(@NonNull JSONObject result) {
    }

    @Override
    public void onError(int errorCode) {
    }
}
