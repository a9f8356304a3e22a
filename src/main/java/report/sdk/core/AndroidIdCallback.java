package report.sdk.core;

import com.bytedance.ads.convert.config.BDConvertConfig;

/**
 * Gives BDConvert the ANDROID_ID from the configured device info provider.
 */
public final class AndroidIdCallback implements BDConvertConfig.AndroidIdCallback {
    @Override
    public String getAndroidId() {
        // The provider is read on each call, so a provider swapped later is used.
        return AnalyticsConfig.getDeviceInfoProvider().getAndroidId();
    }
}
