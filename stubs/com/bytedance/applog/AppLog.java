/*
 * Stand-in for ByteDance's AppLog SDK (not served here): it records what the report SDK gives it
 * (the init config and each onEventV3 event) and sends nothing.
 */
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AppLog {
    public static InitConfig initConfig;
    public static boolean encryptAndCompress;
    public static final List<Object[]> events = new ArrayList<>();

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig config) {
        initConfig = config;
    }

    public static void onEventV3(String event, JSONObject params, int eventType) {
        events.add(new Object[]{event, params, eventType});
    }
}
