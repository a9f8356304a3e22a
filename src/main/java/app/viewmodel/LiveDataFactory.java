/*
 * Supplies, on each invoke, a new empty MutableLiveData when kind is 0 and a new SplashState for
 * any other kind.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.solrodor.kmzs.business.splash.SplashActivity;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory implements Function0 {
    /**
     * Fixed at construction; only 0 is distinguished, every other value shares the default branch.
     */
    public final int kind;

    public LiveDataFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
                return mutableLiveData;
            default: {
                int flags = SplashActivity.flags;
                return new ui.privacy.SplashState();
            }
        }
    }
}
