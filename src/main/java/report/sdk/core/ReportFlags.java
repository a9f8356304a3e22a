/*
 * The process-wide upload switch. AnalyticsConfig.start sets it from config.enableUpload, or to
 * false without config.
 */
package report.sdk.core;

public final class ReportFlags {
    public static boolean enabled;
}
