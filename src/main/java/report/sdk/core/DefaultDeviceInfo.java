package report.sdk.core;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * Reads ANDROID_ID and the SHA-1 of the app's signing certificate.
 */
public final class DefaultDeviceInfo implements PrivacyProvider {
    @SuppressLint("HardwareIds")
    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(AnalyticsConfig.application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAppSignature() {
        try {
            PackageInfo info = AnalyticsConfig.application.getPackageManager()
                    .getPackageInfo(AnalyticsConfig.application.getPackageName(), PackageManager.GET_SIGNATURES);
            StringBuilder sb = new StringBuilder();
            for (Signature s : info.signatures) {
                for (byte b : MessageDigest.getInstance("SHA1").digest(s.toByteArray())) {
                    sb.append(String.format("%02x", b));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
