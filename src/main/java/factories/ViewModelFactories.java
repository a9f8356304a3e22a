package factories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.core.ServiceModule;
import app.provider.Provider;
import app.scope.KeyMap;
import app.viewmodel.ViewModelSupport;

/**
 * The ViewModel factories of activities and fragments with a component: the ViewModels the graph
 * builds come from it, the others from the default factory.
 */
public final class ViewModelFactories {
    /**
     * Static helpers only; never instantiated.
     */
    private ViewModelFactories() {
    }

    /**
     * The activity component gives its factory.
     */
    public interface ActivityEntry {
        InternalFactory createToastProvider();
    }

    /**
     * The fragment component gives its factory.
     */
    public interface FragmentEntry {
        InternalFactory getConfig();
    }

    public static ViewModelProvider.Factory wrapActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // The activity must implement Provider and its get() must return an ActivityEntry, or the
        // casts throw ClassCastException.
        return ((ActivityEntry) ((Provider) activity).get()).createToastProvider().wrap(delegate);
    }

    public static ViewModelProvider.Factory wrapFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Fragments follow the same contract, through FragmentEntry.
        return ((FragmentEntry) ((Provider) fragment).get()).getConfig().wrap(delegate);
    }

    /**
     * The names of the ViewModels the graph builds, and the components to build them with.
     */
    public static final class InternalFactory {
        public final KeyMap<Boolean> keys;
        public final ServiceModule module;

        public InternalFactory(KeyMap<Boolean> keys, ServiceModule module) {
            this.keys = keys;
            this.module = module;
        }

        /**
         * Each call builds a new ViewModelSupport over keys, delegate and module.
         */
        public ViewModelProvider.Factory wrap(ViewModelProvider.Factory delegate) {
            return new ViewModelSupport(keys, delegate, module);
        }
    }
}
