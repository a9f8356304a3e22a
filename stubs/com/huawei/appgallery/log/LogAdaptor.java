/*
 * Stand-in for Huawei AppGallery's log library (com.huawei.appgallery.log), which the registry does not
 * serve: the members the app calls, writing through android.util.Log under "<module>/<tag>" from the
 * given level on (Log's levels: 2 verbose ... 6 error; 1 logs all).
 */
package com.huawei.appgallery.log;

import android.util.Log;

public class LogAdaptor {
    private final String module;
    private final int level;

    public LogAdaptor(String module, int level) {
        this.module = module;
        this.level = level;
    }

    public void i(String tag, String message) {
        if (level <= Log.INFO) Log.i(module + "/" + tag, message);
    }

    public void w(String tag, String message) {
        if (level <= Log.WARN) Log.w(module + "/" + tag, message);
    }

    public void e(String tag, String message) {
        if (level <= Log.ERROR) Log.e(module + "/" + tag, message);
    }

    public void e(String tag, String message, Throwable error) {
        if (level <= Log.ERROR) Log.e(module + "/" + tag, message, error);
    }
}
