/*
 * Keeps the system splash screen visible while the activity's keepOnScreen flag is true. The
 * splash library checks this condition repeatedly, so clearing the flag lets it close on a later
 * check.
 */
package app.core;

import androidx.core.splashscreen.SplashScreen;

import com.draritia.genie.SplashActivity;

public final class SplashKeepCondition implements SplashScreen.KeepOnScreenCondition {
    public final SplashActivity activity;

    public SplashKeepCondition(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public final boolean shouldKeepOnScreen() {
        return activity.keepOnScreen.get();
    }
}
