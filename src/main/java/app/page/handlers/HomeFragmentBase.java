/*
 * Base for the home fragment that wraps its host context in a ComponentContext and lazily builds a
 * FragmentComponentManager, whose component get returns. Attaching creates the wrapper through
 * ensureContext and fetches the component once as a HomeFragmentInjector. getContext and the
 * layout inflater then hand out wrapped contexts rather than the raw one, and a later attach to a
 * different activity fails the precondition check.
 */
package app.page.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.provider.Preconditions;
import app.provider.Provider;
import com.draritia.genie.presentation.page.HomeFragment;
import compat.ContextHelper;
import factories.ViewModelFactories;
import components.ComponentContext;
import components.FragmentComponentManager;
import base.FragmentHost;

public abstract class HomeFragmentBase extends FragmentHost implements Provider {
    public ComponentContext contextWrapper;
    public final Object fragmentLock;
    /**
     * Taken from ContextHelper.isInjectable when the wrapper is first built; it decides whether
     * getContext still answers once the host context is gone.
     */
    public boolean contextAvailable;
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean fragmentInjected;

    public HomeFragmentBase() {
        super();
        this.fragmentLock = new Object();
        this.fragmentInjected = false;
    }

    @Override
    public final Object get() {
        // The volatile field plus a recheck under fragmentLock keep this to one manager per
        // fragment, even when first calls run concurrently.
        if (fragmentComponentManager == null) {
            synchronized (fragmentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.getComponent();
    }

    // Section 2: OTHER FRAGMENT BOILERPLATE
    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With contextAvailable false the
        // result is null; with it true, the wrapper made at attach is returned, because
        // ensureContext never rebuilds it.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContext(super.getContext(), this);
            contextAvailable = ContextHelper.isInjectable(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // fragmentInjected is shared with the other onAttach overload, so the fetch runs once even
        // if both overloads run for one attach.
        if (!fragmentInjected) {
            this.fragmentInjected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) this.get();
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContext(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContext wrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
        // unwraps to this same activity.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!fragmentInjected) {
            this.fragmentInjected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) this.get();
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }
}
