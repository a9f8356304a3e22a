package report.sdk.core;

/**
 * Told when the app comes to the foreground (true) or leaves it (false).
 */
public interface StatusCallback {
    /**
     * Called on the first start and the last stop of the app's activities.
     */
    void onStatusChanged(boolean foreground);
}
