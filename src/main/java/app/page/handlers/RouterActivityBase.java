/*
 * Base for the router activity that lazily builds one ComponentManager and returns its component
 * from get. The constructor registers a RouterContextListener for the one-time component fetch.
 * onCreate stores the default view-model creation extras in a holder from the manager when the
 * application is a Provider, and onDestroy clears them.
 */
package app.page.handlers;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.provider.Provider;
import factories.ViewModelFactories;
import components.ComponentHolder;
import components.ComponentManager;
import base.ActivityHost;

public abstract class RouterActivityBase extends ActivityHost implements Provider {

    public ComponentHolder creationExtrasHolder;
    public boolean injected;

    public final Object componentLock;
    public volatile ComponentManager componentManager;

    public RouterActivityBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new RouterContextListener(this));
    }

    @Override
    public final Object get() {
        return componentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapActivity(this, super.getDefaultViewModelProviderFactory());
    }

    // Section 2: COMPONENT MANAGER
    public final ComponentManager componentManager() {
        // Double-checked locking on the volatile field, so only one manager is built even if
        // threads race on the first call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof Provider) {
            ComponentHolder holder = componentManager().createHolder();
            this.creationExtrasHolder = holder;
            if (holder.extras == null) holder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ComponentHolder holder = this.creationExtrasHolder;
        if (holder != null) holder.extras = null;
    }
}
