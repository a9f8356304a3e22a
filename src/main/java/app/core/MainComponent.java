/*
 * Activity-level component that keeps its AppComponent2 and serves RetainedLifecycle objects
 * through ScopedProvider.of wrapped around DefaultFactory. getComponent returns a new
 * ComponentPair of the app component and this one on each call.
 */
package app.core;

import app.lifecycle.RetainedLifecycle;
import app.scope.InjectProvider;
import app.scope.ScopedProvider;
import app.viewmodel.RetainedLifecycleImpl;

public final class MainComponent extends BaseScreenComponent {
    public final MainComponent self = this;

    public final AppComponent2 app;
    public final InjectProvider<RetainedLifecycle> factory;

    public MainComponent(AppComponent2 app) {
        this.app = app;
        this.factory = ScopedProvider.of(new DefaultFactory<>());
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
     * Creates a new RetainedLifecycleImpl on every get and casts it to T unchecked, so it only
     * fits T = RetainedLifecycle.
     */
    public static final class DefaultFactory<T> implements InjectProvider<T> {

        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
