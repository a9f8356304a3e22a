/*
 * Stand-in for BDConvert's config (not served here): keeps the switches and the ANDROID_ID callback
 * the report SDK sets.
 */
package com.bytedance.ads.convert.config;

public final class BDConvertConfig {
    public boolean autoSendLaunchEvent, enableLog, playSessionEnable, enableOAID;
    public AndroidIdCallback androidIdCallback;

    /** Gives the SDK the ANDROID_ID to use. */
    public interface AndroidIdCallback {
        String getAndroidId();
    }

    public void setAutoSendLaunchEvent(boolean value) { autoSendLaunchEvent = value; }
    public void setEnableLog(boolean value) { enableLog = value; }
    public void setPlaySessionEnable(boolean value) { playSessionEnable = value; }
    public void setEnableOAID(boolean value) { enableOAID = value; }
    public void setCustomAndroidIDCallback(AndroidIdCallback callback) { androidIdCallback = callback; }
}
