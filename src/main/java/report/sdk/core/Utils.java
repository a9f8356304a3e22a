package report.sdk.core;

/**
 * Called before AppLog starts to load cached "sotag" values. Only logs.
 */
public final class Utils {
    public static void fetchCacheSotagValues() {
        app.report.ReportLogger.logMessage("fetchCacheSotagValues");
    }
}
