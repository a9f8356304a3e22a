/*
 * Opens AppStatusActivity in a new task from the application context, passing the server's
 * "content" text when it is present.
 */
package report.sdk.core;

import android.content.Intent;
import android.text.TextUtils;

import com.milavia.report.sdk.AppStatusActivity;

import org.json.JSONObject;

public final class AppStatusTask implements Runnable {

    public final JSONObject data;

    public AppStatusTask(JSONObject data) {
        this.data = data;
    }

    @Override
    public void run() {
        String content = data.optString("content");
        Intent intent = new Intent(AnalyticsConfig.application, AppStatusActivity.class);
        // The literal check drops a JSON null, which optString turns into the text "null".
        if (!TextUtils.isEmpty(content) && !"null".equals(content)) {
            intent.putExtra("content", content);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AnalyticsConfig.application.startActivity(intent);
    }
}
