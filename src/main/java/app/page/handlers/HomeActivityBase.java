/*
 * Base for the home activity that lazily builds one ComponentManager and returns its component
 * from get. The constructor registers an ActivityContextListener, which fetches that component
 * once when the context appears. onCreate then gets a holder from the manager and fills it with
 * the default view-model creation extras, and onDestroy clears them. The default view-model
 * factory is passed through ViewModelFactories.wrapActivity.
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

public abstract class HomeActivityBase extends ActivityHost implements Provider {
    public ComponentHolder creationExtrasHolder;
    public final Object componentLock;
    /**
     * Read and set by ActivityContextListener so that the component fetch runs only once.
     */
    public boolean injected;
    public volatile ComponentManager componentManager;

    public HomeActivityBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object get() {
        return componentManager().getComponent();
    }

    // Section 2: COMPONENT MANAGER + VIEWMODEL FACTORY
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapActivity(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field makes a manager created by another thread fully
     * visible, and the recheck under componentLock stops two threads from both creating one.
     */
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Section 3: LIFECYCLE
    @CallSuper
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a Provider, no holder is made, creationExtrasHolder stays
        // null and onDestroy skips the reset.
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
