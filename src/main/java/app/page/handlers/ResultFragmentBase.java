/*
 * Base for the result fragment, with the same context wrapping and lazy component setup as the
 * other fragment bases. get lazily creates a FragmentComponentManager, attaching builds a
 * ComponentContext through ensureContext and fetches the component once as a SerializerCache, and
 * getContext and onGetLayoutInflater hand out wrapped contexts.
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
import com.draritia.genie.presentation.page.ResultFragment;
import compat.ContextHelper;
import factories.ViewModelFactories;
import components.ComponentContext;
import components.FragmentComponentManager;
import base.FragmentHost;

public abstract class ResultFragmentBase extends FragmentHost implements Provider {
    public ComponentContext contextWrapper;

    public final Object fragmentLock;
    /**
     * Recorded from ContextHelper.isInjectable at the first ensureContext call; while it is true,
     * getContext keeps returning the wrapper after detach.
     */
    public boolean contextAvailable;

    public volatile FragmentComponentManager fragmentComponentManager;

    public boolean fragmentInjected;
    public ResultFragmentBase() {
        super();
        this.fragmentLock = new Object();
        this.fragmentInjected = false;
    }

    @Override
    public final Object get() {
        // The volatile field and the recheck inside the lock mean concurrent first calls still
        // share a single manager.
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
        // Null is returned only when the fragment has no host context and the helper did not mark
        // it injectable.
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
        // The flag is set before the fetch and shared with onAttach(Activity), so the fetch runs
        // at most once.
        if (!fragmentInjected) {
            this.fragmentInjected = true;
            // Both casts must succeed: the component must be a SerializerCache and this instance a
            // ResultFragment.
            SerializerCache injector = (SerializerCache) this.get();
            ResultFragment fragment = (ResultFragment) this;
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
        // Rejects an attach to a different activity than the one the existing wrapper unwraps to;
        // the first attach has no wrapper and passes.
        Preconditions.checkArgument(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!fragmentInjected) {
            this.fragmentInjected = true;
            SerializerCache injector = (SerializerCache) this.get();
            ResultFragment fragment = (ResultFragment) this;
            injector.getClass();
        }
    }
}
