package report.sdk.core;

/**
 * Called before AppLog starts to load cached "sotag" values; nothing in the tree says what they are
 * or where they are kept, so it only logs.
 */
public final class Utils {
    public static void fetchCacheSotagValues() {
        app.report.ReportLogger.logMessage("fetchCacheSotagValues");
    }
}
