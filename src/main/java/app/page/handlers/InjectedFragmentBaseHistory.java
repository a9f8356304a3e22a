/*
 * Base for the history fragment. It wraps the host context in a ComponentContext, lazily builds a
 * FragmentComponentManager, and on attach fetches that manager's component once as a
 * HistoryFragmentInjector. getContext returns the wrapper, inflaters are cloned into a fresh
 * wrapper, and onAttach(Activity) checks that an existing wrapper still belongs to the activity
 * being attached.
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
import com.draritia.genie.presentation.page.HistoryFragment;
import compat.ContextHelper;
import factories.ViewModelFactories;
import components.ComponentContext;
import components.FragmentComponentManager;
import base.FragmentHost;

public abstract class  InjectedFragmentBaseHistory extends FragmentHost implements Provider {
    public ComponentContext contextWrapper;

    public final Object fragmentLock;
    public boolean contextAvailable;
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Set by whichever onAttach overload runs first, so the component is fetched once per
     * instance.
     */
    public boolean fragmentInjected;
    public InjectedFragmentBaseHistory() {
        super();
        this.fragmentLock = new Object();
        this.fragmentInjected = false;
    }

    @Override
    public final Object get() {
        // Double-checked creation: the volatile read avoids locking after the first call, and the
        // recheck under fragmentLock prevents a second manager.
        if (fragmentComponentManager == null) {
            synchronized (fragmentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // Detached fragments report no context unless the helper allows it
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        // Reached when a host context exists or contextAvailable is true. In the second case the
        // wrapper from attach is returned even though super.getContext() is now null.
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body only once, so a later change of host context leaves both the wrapper and
     * contextAvailable as first recorded.
     */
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
        if (!fragmentInjected) {
            this.fragmentInjected = true;
            HistoryFragmentInjector injector = (HistoryFragmentInjector) this.get();
            HistoryFragment fragment = (HistoryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new ComponentContext wraps each inflater, so views inflated through it get the wrapped
        // context.
        return inflater.cloneInContext(new ComponentContext(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContext wrapper = this.contextWrapper;
        // The first attach has no wrapper and passes; any later attach must come from the activity
        // that the wrapper unwraps to.
        Preconditions.checkArgument(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!fragmentInjected) {
            this.fragmentInjected = true;
            HistoryFragmentInjector injector = (HistoryFragmentInjector) this.get();
            HistoryFragment fragment = (HistoryFragment) this;
            injector.getClass();
        }
    }
}
