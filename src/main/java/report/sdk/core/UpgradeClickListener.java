/*
 * Click handler that asks the system to install the APK at filePath, then reports an xh_ubc event.
 * The file is shared through a FileProvider whose authority is the package name plus a fixed
 * suffix. Read permission is granted to the installing app, since recent Android versions reject
 * plain file URIs passed to other apps.
 */
package report.sdk.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.milavia.report.sdk.AppUpgradeActivity;

import java.io.File;

public final class UpgradeClickListener implements View.OnClickListener {
    public final AppUpgradeActivity activity;
    public final String filePath;

    public UpgradeClickListener(AppUpgradeActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        // 安装新版本
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // Adds NEW_TASK so the installer opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final String authority = activity.getPackageName() + ".XuanhuFileProvider";
        final File file = new File(filePath);
        // FileProvider.getUriForFile throws IllegalArgumentException when the file is outside the
        // paths the provider is configured to share. The install and the event then do not happen.
        final Uri uri = FileProvider.getUriForFile(activity, authority, file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);

        // 上报UBC
        AnalyticsConfig.onEvent("xh_ubc", null, false);
    }
}
