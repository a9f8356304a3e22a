/*
 * Static helpers that read the app's version, the Android ID and the network operator, falling
 * back to 0 or an empty string when the lookup yields nothing, and that hash a string to an MD5
 * hex code.
 */
package app.attribution;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

/**
 * App version and device values for the report payloads, and the a_code / o_code of a device id (its MD5, lower-case hex).
 */
public final class AttributionStarter {
    public static String encodeCode(String value) {
        if (value == null) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))) {
                // %02x gives two lower-case digits per byte, a negative byte counted as unsigned:
                // -1 becomes ff and 10 becomes 0a, so a 16-byte digest yields 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static long getAppVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The network operator's MCC+MNC ("" without a SIM). */
    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getNetworkOperator() == null ? "" : tm.getNetworkOperator();
    }

    /**
     * Flags 0 ask for no extra data; any lookup failure gives null, which the version getters turn
     * into 0 or an empty string.
     */
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
