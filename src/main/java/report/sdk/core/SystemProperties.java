/*
 * Wraps AnalyticsGate.getSystemProperty so an empty value and a failed lookup both come back as
 * null.
 */
package report.sdk.core;

import android.text.TextUtils;

public final class SystemProperties {
    public static String getSystemPropertyOrNull(String key) {
        String property = AnalyticsGate.getSystemProperty(key);
        return TextUtils.isEmpty(property) ? null : property;
    }
}
