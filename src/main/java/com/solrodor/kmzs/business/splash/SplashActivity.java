/*
 * Splash screen activity whose view is a SplashState produced lazily by LiveDataFactory(1);
 * bindViewModel returns null, so no ViewModel is bound.
 */
package com.solrodor.kmzs.business.splash;

import app.viewmodel.LiveDataFactory;

import ui.privacy.SplashState;

import androidx.lifecycle.ViewModel;

import com.talmevan.kitcommon.base.ActivityView;
import com.talmevan.kitcommon.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashActivity extends BaseActivity {
    public static final int flags = 0;

    /**
     * Kotlin lazy builds the value on the first getValue and caches it, so every provideView call
     * returns the same instance.
     */
    public final Lazy viewProvider = LazyKt.lazy(new LiveDataFactory(1));

    @Override
    public ActivityView provideView() {
        return (SplashState) viewProvider.getValue();
    }

    @Override
    public ViewModel bindViewModel() {
        return null;
    }
}
