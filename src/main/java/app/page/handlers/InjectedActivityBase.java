/*
 * Base activity, extending LoadingActivity, that lazily creates one ComponentManager and returns
 * its component from get. The constructor registers an InjectedContextListener for context
 * availability. onCreate stores the default view-model creation extras in a holder from the
 * manager when the application is a Provider, and onDestroy resets them. The default view-model
 * factory goes through ViewModelFactories.wrapActivity.
 */
package app.page.handlers;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.provider.Provider;
import factories.ViewModelFactories;
import components.ComponentHolder;
import components.ComponentManager;
import base.LoadingActivity;

public abstract class InjectedActivityBase extends LoadingActivity implements Provider {
    public ComponentHolder creationExtrasHolder;
    public InjectedActivityBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new InjectedContextListener(this));
    }

    public boolean injected;
    public final Object componentLock;
    public volatile ComponentManager componentManager;

    @Override
    public final Object get() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapActivity(this, super.getDefaultViewModelProviderFactory());
    }

    // Section 3: COMPONENT MANAGER
    public final ComponentManager getComponentManager() {
        // The volatile field with a recheck under componentLock means concurrent first calls still
        // create a single manager.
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application is not a Provider, no holder is made, creationExtrasHolder stays null
        // and onDestroy does nothing extra.
        if (getApplication() instanceof Provider) {
            ComponentHolder holder = getComponentManager().createHolder();
            this.creationExtrasHolder = holder;
            // Only fill the extras once; they are cleared again in onDestroy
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
