/*
 * Stand-in for ByteDance's BDConvert SDK (not served here): records the context and config it is
 * initialised with and sends nothing.
 */
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();
    public BDConvertConfig config;

    public void init(Context context, BDConvertConfig config) {
        this.config = config;
    }
}
