/*
 * Builds a fragment's component once, on first request, from the component of the activity hosting
 * it. The class also unwraps contexts down to their activity.
 */
package components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.core.DelegatingComponent;
import app.core.ScreenComponent;
import app.provider.Preconditions;
import app.provider.Provider;

/**
 * Builds a fragment's component from the component of its activity.
 */
public final class FragmentComponentManager {
    /**
     * The activity component builds the fragment components.
     */
    public interface FragmentBuilderEntry {
        ScreenComponent createScope();
    }

    private volatile Object component;
    private final Object componentLock = new Object();
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object getComponent() {
        // Once the component is built, the volatile read skips the lock; the second check under
        // the lock keeps two threads from building it twice.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // Fails until the fragment is attached and unless its host implements
                    // Provider, since the activity component comes from the host.
                    Preconditions.checkArgument(fragment.getHost() != null,
                            "Hilt Fragments must be attached before creating the component.");
                    Preconditions.checkArgument(fragment.getHost() instanceof Provider,
                            "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                            fragment.getHost().getClass());
                    Object activityComponent = ((Provider) fragment.getHost()).get();
                    ScreenComponent scope = ((FragmentBuilderEntry) activityComponent).createScope();
                    component = new DelegatingComponent(scope.mainComponent);
                }
            }
        }
        return component;
    }

    public static Context unwrapActivity(Context context) {
        Context current = context;
        // Peels ContextWrapper layers until it reaches an Activity or a plain context. With no
        // activity in the chain, as with the application context, the last base is returned.
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current;
    }
}
