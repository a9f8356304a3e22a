package app.core;

import app.collect.MapBuilder;
import app.scope.KeyMap;
import app.viewmodel.ViewModelFactories;

import com.draritia.genie.presentation.page.DebugActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Its child scopes share the same app and activity components.
 */
public final class AppComponent extends BaseComponent {
    public final SingletonComponent app;
    public final MainComponent activity;
    public final AppComponent self = this;

    public AppComponent(SingletonComponent app, MainComponent activity){
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final ViewModelFactories.InternalFactory createToastProvider() {
        // The keys have values of TRUE and form the set that is passed to the factory. Insertion
        // order is kept by the LinkedHashMap.
        MapBuilder builder = new MapBuilder();
        Map keys = (LinkedHashMap) builder.map;
        keys.put("X.a", Boolean.TRUE);
        keys.put("X.f", Boolean.TRUE);
        keys.put("S.h", Boolean.TRUE);
        keys.put("X.n", Boolean.TRUE);
        keys.put("X.r", Boolean.TRUE);
        // An empty key set maps to the shared empty map. Otherwise the map is wrapped so the
        // factory cannot change it.
        Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        return new ViewModelFactories.InternalFactory(new KeyMap<>(map), new ServiceModule(
                app,activity
        ));
    }

    @Override
    public final void configureDebug(DebugActivity debug) {
        debug.config = app.appConfigProvider.get();
    }

    @Override
    public final ScreenComponent createScope() {
        return new ScreenComponent(app,activity,self);
    }
}
