/*
 * Reads the secure setting that lists enabled accessibility services and returns one entry per
 * service; an unset or empty setting gives an empty list.
 */
package report.sdk.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the enabled accessibility services (Settings.Secure enabled_accessibility_services).
 */
public final class AccessibilityChecker {
    public static List<String> getEnabledServices(Context context) {
        List<String> list = new ArrayList<>();
        String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (!TextUtils.isEmpty(value)) {
            // Entries are separated by colons; empty pieces, such as the one after a trailing
            // colon, are skipped.
            for (String s : value.split(":")) {
                if (!s.isEmpty()) list.add(s);
            }
        }
        return list;
    }
}
