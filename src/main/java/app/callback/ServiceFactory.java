/*
 * Kotlin Function0 that builds a new object on each call, chosen by kind. Kind 0 gives a fresh
 * SingleHomeFragment, kind 1 throws, and any other kind gives an AppSdkInitializer wrapping the
 * Application held in App.application.
 */
package app.callback;

import android.app.Application;

import com.draritia.genie.App;
import com.draritia.genie.AppSdkInitializer;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new SingleHomeFragment();
            case 1:
                // Kind 1 (NavBackStackEntryImpl.c) is in ServiceFactoryKinds.
                throw new IllegalArgumentException("kind " + this.kind);
            default:
                Object companion = AppSdkInitializer.Companion;
                Application cachedApp = App.application;
                Application application = App.application;
                return new AppSdkInitializer(application);
        }
    }
}
