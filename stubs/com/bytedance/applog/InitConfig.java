/*
 * Stand-in for ByteDance AppLog's InitConfig (not served here): holds the app key, app id and the
 * switches the report SDK sets, so a test can read them back.
 */
package com.bytedance.applog;

import java.util.HashMap;
import java.util.Map;

public final class InitConfig {
    public final String appKey;
    public final String appId;
    public final Map<String, Object> settings = new HashMap<>();

    public InitConfig(String appKey, String appId) {
        this.appKey = appKey;
        this.appId = appId;
    }

    public void setUriConfig(int value) { settings.put("uriConfig", value); }
    public void setImeiEnable(boolean value) { settings.put("imei", value); }
    public void setMacEnable(boolean value) { settings.put("mac", value); }
    public void setIccIdEnabled(boolean value) { settings.put("iccId", value); }
    public void setSerialNumberEnable(boolean value) { settings.put("serialNumber", value); }
    public void setGaidEnabled(boolean value) { settings.put("gaid", value); }
    public void setOperatorInfoEnabled(boolean value) { settings.put("operatorInfo", value); }
    public void setAutoTrackEnabled(boolean value) { settings.put("autoTrack", value); }
    public void enableDeferredALink() { settings.put("deferredALink", true); }
    public void setLogEnable(boolean value) { settings.put("log", value); }
    public void setEnablePlay(boolean value) { settings.put("play", value); }
}
