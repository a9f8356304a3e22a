package report.sdk.core;

import android.content.Context;
import android.net.Uri;

import app.attribution.AttributionStarter;

/**
 * Adds the app's identity to a report URL (token, package, version, channel, time), and caches the
 * encoded ANDROID_ID / OAID that BehaviorReporter sends.
 */
public final class UrlSigner {
    public static String aCode;
    public static String oCode;

    public static String buildReportUrl(Context context, String url) {
        SdkConfig config = AnalyticsConfig.config;
        // tk is sent empty, not left out, when there is no config or token. ts makes each built
        // URL differ.
        Uri.Builder b = Uri.parse(url).buildUpon()
                .appendQueryParameter("tk", config != null && config.baseToken != null ? config.baseToken : "")
                .appendQueryParameter("pkg", context.getPackageName())
                .appendQueryParameter("appv", String.valueOf(AttributionStarter.getAppVersionCode(context)))
                .appendQueryParameter("sdkna", "4.0.7")
                .appendQueryParameter("ts", String.valueOf(System.currentTimeMillis()));
        String channel = AnalyticsConfig.getChannel();
        // jchannel is left out entirely when no channel is set.
        if (channel != null) b.appendQueryParameter("jchannel", channel);
        return b.build().toString();
    }
}
