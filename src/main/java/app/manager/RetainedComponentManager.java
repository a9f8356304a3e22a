package app.manager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.core.MainComponent;
import app.core.ModuleHolder;
import app.lifecycle.RetainedLifecycle;
import app.provider.Provider;
import components.ComponentHolder;

/**
 * Keeps an activity's retained component in a ViewModel, so it lives across recreations.
 */
public final class RetainedComponentManager {
    /**
     * The application component builds the retained components.
     */
    public interface RetainedBuilderEntry {
        ModuleHolder newSubcomponent();
    }

    /**
     * The retained component gives its lifecycle.
     */
    public interface LifecycleEntry {
        RetainedLifecycle getModel();
    }

    /**
     * The ViewModel that holds the retained component and its holder.
     */
    public static final class ComponentViewModel extends ViewModel {
        public final Object component;
        public final ComponentHolder holder = new ComponentHolder();

        public ComponentViewModel(Object component) {
            this.component = component;
        }
    }

    private final ComponentActivity activity;

    public RetainedComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    private ComponentViewModel viewModel() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                Object app = ((Provider) activity.getApplication()).get();
                ModuleHolder builder = ((RetainedBuilderEntry) app).newSubcomponent();
                return (T) new ComponentViewModel(new MainComponent(builder.app));
            }
        };
        return new ViewModelProvider(activity.getViewModelStore(), factory).get(ComponentViewModel.class);
    }

    public Object getComponent() {
        return viewModel().component;
    }

    public ComponentHolder getHolder() {
        return viewModel().holder;
    }
}
