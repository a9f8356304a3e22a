/*
 * Creates ViewModels for a ViewModelProvider. A class whose name is in the key map is built by a
 * new ViewModelComponent, which is given the module's app and a SavedStateHandle made from the
 * creation extras; its provider is then looked up by class name. Any other class goes unchanged to
 * the delegate factory.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import app.core.ServiceModule;
import app.core.ViewModelComponent;
import app.provider.Provider;
import app.scope.KeyMap;
import app.scope.ScopeMap;

/**
 * Builds the ViewModels named in its keys through a new ViewModelComponent; other classes go to
 * the delegate factory.
 */
public final class ViewModelSupport implements ViewModelProvider.Factory {
    /**
     * The ViewModel component gives the providers of its ViewModels by class name.
     */
    public interface ViewModelEntry {
        /**
         * Keyed by the ViewModel's class name, the same string that create looks up; create casts
         * the values to Provider.
         */
        ScopeMap<Object> getViewModelProviders();

        Map<Class<?>, Object> getExtraBindings();
    }

    private final KeyMap<Boolean> keys;
    private final ViewModelProvider.Factory delegate;
    private final ServiceModule module;

    public ViewModelSupport(KeyMap<Boolean> keys, ViewModelProvider.Factory delegate, ServiceModule module) {
        this.keys = keys;
        this.delegate = delegate;
        this.module = module;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        // Only whether the key is present counts; the Boolean stored under it is never read.
        if (!keys.containsKey(modelClass.getName())) {
            return delegate.create(modelClass, extras);
        }
        // A new component for each call, so each keyed ViewModel gets its own SavedStateHandle
        // built from these extras.
        ViewModelEntry component = new ViewModelComponent(module.app, SavedStateHandleSupport.createSavedStateHandle(extras));
        Provider<Object> provider = (Provider<Object>) component.getViewModelProviders().get(modelClass.getName());
        // A key with no matching provider is an error here; it never falls back to the delegate.
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName()
                    + " to be available in the multi-binding of ViewModels.");
        }
        // Unchecked cast: the provider under this name must return an instance of modelClass.
        return (T) provider.get();
    }
}
