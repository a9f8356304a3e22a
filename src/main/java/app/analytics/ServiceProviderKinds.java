/*
 * A zero-argument function whose result depends on kind: kind 1 returns
 * TriggerBasedInvalidationTracker.b(), and any other kind looks up the VipChecker.Provider entry
 * point on the application and returns what its provide() gives.
 */
package app.analytics;

import androidx.room.TriggerBasedInvalidationTracker;

import com.draritia.genie.App;

import app.config.VipChecker;

import di.EntryPointLookup;

import kotlin.jvm.functions.Function0;

/**
 * Kind 1 and the last kind of ServiceProvider, moved out of it.
 */
public final class ServiceProviderKinds implements Function0 {
    public final int kind;

    public ServiceProviderKinds(int kind) {
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 1: {
                return TriggerBasedInvalidationTracker.b();
            }
            default: {
                return EntryPointLookup.get(App.application, VipChecker.Provider.class).provide();
            }
        }
    }
}
