/*
 * Gives an activity its component, built once on first request from the parts the retained
 * component supplies; createHolder hands out the retained manager's holder.
 */
package components;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import app.core.AppComponent;
import app.core.ComponentPair;
import app.manager.RetainedComponentManager;

/**
 * Builds an activity's component from the component retained across its recreations.
 */
public final class ComponentManager {
    /**
     * The retained component builds the activity component's parts.
     */
    public interface ActivityBuilderEntry {
        ComponentPair getComponent();
    }

    private volatile Object component;
    private final Object componentLock = new Object();
    private final Activity activity;
    private final RetainedComponentManager retainedManager;

    public ComponentManager(Activity activity) {
        this.activity = activity;
        // The activity must be a ComponentActivity, or this cast throws.
        this.retainedManager = new RetainedComponentManager((ComponentActivity) activity);
    }

    public Object getComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from both building a component.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    ComponentPair pair = ((ActivityBuilderEntry) retainedManager.getComponent()).getComponent();
                    component = new AppComponent(pair.app, pair.activity);
                }
            }
        }
        return component;
    }

    public ComponentHolder createHolder() {
        return retainedManager.getHolder();
    }
}
