package report.sdk.core;

import app.attribution.AttributionStarter;

/**
 * Reads ANDROID_ID and the network operator itself when the app supplies no provider.
 */
public final class DefaultDeviceInfo implements PrivacyProvider {
    @Override
    public String getAndroidId() {
        // Both methods need AnalyticsConfig.application to be set before they are called.
        return AttributionStarter.getAndroidId(AnalyticsConfig.application);
    }

    @Override
    public String getNetworkOperator2() {
        return AttributionStarter.getNetworkOperator(AnalyticsConfig.application);
    }
}
