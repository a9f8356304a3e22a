/*
 * Acts on the server's app-status reply and does nothing unless ret is 200 and data is an object.
 * A configured status handler is asked first and can consume the reply. Otherwise data.type picks
 * the action: 1 ends the process, 2 throws, and 3 shows the status screen now or stores it on the
 * lifecycle holder until a matching activity is current.
 */
package report.sdk.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ResponseHandler implements HttpRequest.Callback2 {

    @Override
    public void onSuccess(@NonNull JSONObject result) {
        if (result.optInt("ret") != 200) {
            return;
        }
        JSONObject data = result.optJSONObject("data");
        if (data == null) {
            return;
        }
        SdkConfig config = AnalyticsConfig.config;
        AppStatusHandler handler = config != null ? config.statusHandler : null;
        // A status handler that returns true consumes the reply, so none of the built-in type
        // actions run.
        if (handler != null && handler.handleAppStatus(data)) {
            return;
        }
        int type = data.optInt("type", 0);
        AppStatusHolder holder = AnalyticsConfig.appLifecycle;
        switch (type) {
            case 1:
                if(holder != null) {
                    holder.clear();
                }
                System.exit(0);
                break;
            case 2:
                if(holder != null) {
                    holder.clear();
                }
                // The exception propagates out of onSuccess into whatever thread runs the
                // callback.
                throw new IllegalStateException("app not support");
            case 3:
                if(holder != null) {
                    AppStatusTask action = new AppStatusTask(data);
                    List<Class<?>> activityWhitelist = config != null ? config.activityWhitelist : null;
                    if (activityWhitelist == null) {
                        activityWhitelist = new ArrayList<>();
                    }
                    // An empty or missing whitelist means the screen is shown at once, whatever
                    // activity is current.
                    if (activityWhitelist.isEmpty()) {
                        action.run();
                        return;
                    }
                    Class<?> cls = holder.activityClass;
                    if (cls != null && activityWhitelist.contains(cls)) {
                        action.run();
                        return;
                    }
                    // The task is stored for later. With no lifecycle holder, type 3 is dropped
                    // entirely.
                    holder.pendingTask = action;
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int code) {

    }
}
