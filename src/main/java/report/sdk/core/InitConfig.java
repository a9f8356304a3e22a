package report.sdk.core;

/**
 * Activation settings: the event that fires xh_main, and the event and key that start AppLog.
 */
public final class InitConfig {
    /**
     * Any field is null when its key is missing from the cached JSON.
     */
    public String mediaAccount;
    public String jKey;
    public String jAppKey;
}
