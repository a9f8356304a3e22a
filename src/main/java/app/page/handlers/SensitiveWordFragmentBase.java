/*
 * Base for the sensitive-word detection fragment. It wraps the host context in a ComponentContext,
 * lazily creates a FragmentComponentManager whose component get returns, and on attach fetches
 * that component once as a PhoneInputBinding. getContext returns the wrapped context and inflation
 * uses wrapped contexts, and onAttach(Activity) refuses a re-attach to a different activity.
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
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment;
import compat.ContextHelper;
import factories.ViewModelFactories;
import components.ComponentContext;
import components.FragmentComponentManager;
import base.FragmentHost;

public abstract class SensitiveWordFragmentBase extends FragmentHost implements Provider {
    public ComponentContext contextWrapper;
    /**
     * Set only in ensureContext, from ContextHelper.isInjectable; when true, getContext keeps
     * answering with the wrapper after super.getContext() turns null.
     */
    public boolean contextAvailable;
    public final Object fragmentLock;
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean fragmentInjected;

    public SensitiveWordFragmentBase() {
        super();
        this.fragmentLock = new Object();
        this.fragmentInjected = false;
    }

    @Override
    public final Object get() {
        // Double-checked locking on the volatile field gives one manager per fragment, even when
        // first calls race.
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
        // Example: a detached fragment whose helper check was false gets null here; had the check
        // been true, it would get the wrapper from its first attach.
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
        // If the superclass forwards this call to onAttach(Activity), that overload runs first and
        // does the fetch, and the flag check below then skips it.
        super.onAttach(context);
        ensureContext();
        if (!fragmentInjected) {
            this.fragmentInjected = true;
            PhoneInputBinding injector = (PhoneInputBinding) this.get();
            SensitiveWordDetectionFragment fragment = (SensitiveWordDetectionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own fresh ComponentContext rather than the shared contextWrapper.
        return inflater.cloneInContext(new ComponentContext(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContext wrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists; later ones pass only if the wrapper
        // unwraps to the same activity.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!fragmentInjected) {
            this.fragmentInjected = true;
            PhoneInputBinding injector = (PhoneInputBinding) this.get();
            SensitiveWordDetectionFragment fragment = (SensitiveWordDetectionFragment) this;
            injector.getClass();
        }
    }
}
