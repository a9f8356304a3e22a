package app.core;

import app.lifecycle.RetainedLifecycle;
import app.config.Factory;
import app.scope.ScopedProvider;
import app.viewmodel.RetainedLifecycleImpl;

public final class MainComponent extends BaseScreenComponent {
    public final MainComponent self = this;

    public final SingletonComponent app;
    public final Factory<RetainedLifecycle> factory;

    /**
     * The factory is wrapped by ScopedProvider, which presumably caches one RetainedLifecycle per
     * component.
     */
    public MainComponent(SingletonComponent app) {
        this.app = app;
        this.factory = ScopedProvider.wrap(new DefaultFactory<>());
    }
    @Override
    public final ComponentPair getComponent() {
        return new ComponentPair(app,self);
    }
    @Override
    public final RetainedLifecycle getModel() {
        return factory.get();
    }

    /**
     * Creates a new RetainedLifecycleImpl on every call, whatever T is.
     */
    public static final class DefaultFactory<T> implements Factory<T> {

        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
