/*
 * A plain mutable holder of settings with no validation. Every field defaults to null, false or
 * zero, except appLogEnabled, which starts as true.
 */
package report.sdk.core;

import java.util.List;

import app.oaid.OaidCallback;

/**
 * Settings of the report SDK, filled in by its caller (SubInitManager) before AnalyticsConfig.start.
 */
public final class SdkConfig {
    public String baseToken;
    public String channel;
    public AppStatusHandler statusHandler;
    public List<OaidCallback> extraList;
    public boolean isDebug;
    public boolean enableUpload;
    public boolean clearPrefs;
    public java.net.Proxy proxy;
    public String channelCode;
    public PrivacyProvider privacyProvider;
    public String customTag;
    public boolean enableHeartbeat;
    public String oaid;
    public String userId;
    public String baseUrl;
    public String serverUrl;
    public String appKey;
    public String appId;
    public boolean appLogEnabled = true;
    public boolean testMode;
    public boolean logEnabled;
    public boolean ibuEnabled;
    /**
     * Activity classes at which a parked status task may run; AppStatusHolder checks each resumed
     * activity's class against this list.
     */
    public List<Class<?>> activityWhitelist;
}
