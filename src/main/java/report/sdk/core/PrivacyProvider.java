package report.sdk.core;

/**
 * Device values the caller may supply instead of the SDK reading them itself.
 */
public interface PrivacyProvider {
    /**
     * DefaultDeviceInfo implements this when the app supplies no provider.
     */
    String getAndroidId();

    String getNetworkOperator2();
}
