package app.page.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.draritia.genie.presentation.page.DebugActivity;

/**
 * Runs the one-time injection for InjectedActivityBase when its context becomes available.
 */
public final class InjectedContextListener implements OnContextAvailableListener {
    public final InjectedActivityBase activity;

    public InjectedContextListener(InjectedActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectedActivityBase base = activity;
        if (!base.injected) {
            base.injected = true;
            DebugActivityInjector injector = (DebugActivityInjector) base.get();
            injector.configureDebug((DebugActivity) base);
        }
    }
}
