/*
 * Context-available listener that does the home activity's one-time component fetch. The first
 * call sets the injected flag and casts the component to HomeActivityInjector; later calls see the
 * flag and do nothing.
 */
package app.page.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.draritia.genie.presentation.page.HomeActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HomeActivityBase activity;

    public ActivityContextListener(HomeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HomeActivityBase base = activity;
        if (!base.injected) {
            base.injected = true;
            HomeActivityInjector injector = (HomeActivityInjector) base.get();
            // This cast also requires the base to be a HomeActivity, or it throws.
            HomeActivity activity = (HomeActivity) base;
            injector.getClass();
        }
    }
}
