/*
 * Context-available listener that fetches the router activity's component once. The first call
 * sets the injected flag and casts the component to PhoneRules and the activity to RouterActivity;
 * any later call finds the flag set and returns.
 */
package app.page.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.draritia.genie.presentation.page.RouterActivity;

public final class RouterContextListener implements OnContextAvailableListener {
    public final RouterActivityBase activity;

    public RouterContextListener(RouterActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RouterActivityBase base = activity;
        if (!base.injected) {
            base.injected = true;
            PhoneRules injector = (PhoneRules) base.get();
            RouterActivity activity = (RouterActivity) base;
            injector.getClass();
        }
    }
}
