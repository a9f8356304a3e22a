/*
 * Application-level component that hands out a view-model factory, fills a debug screen's config
 * and opens a screen scope, all from the application and activity components it holds. Each
 * createToastProvider call builds a new unmodifiable map from five view-model class names to TRUE,
 * plus a new ServiceModule. Each createScope call returns a new ScreenComponent.
 */
package app.core;

import app.collect.MapBuilder;
import app.scope.KeyMap;
import factories.ViewModelFactories;

import com.draritia.genie.presentation.page.DebugActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppComponent extends BaseComponent {
    public final AppComponent2 app;
    public final MainComponent activity;
    public final AppComponent self = this;

    public AppComponent(AppComponent2 app, MainComponent activity){
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final ViewModelFactories.InternalFactory createToastProvider() {
        MapBuilder builder = new MapBuilder();
        // The builder's map is cast to LinkedHashMap, which keeps insertion order; any other map
        // type makes this throw ClassCastException.
        Map keys = (LinkedHashMap) builder.map;
        keys.put("app.viewmodel.ArticleConfigViewModel", Boolean.TRUE);
        keys.put("app.viewmodel.TranscribeViewModel", Boolean.TRUE);
        keys.put("app.viewmodel.SubscribeViewModel", Boolean.TRUE);
        keys.put("app.viewmodel.AiWriteViewModel", Boolean.TRUE);
        keys.put("app.viewmodel.ModerationViewModel", Boolean.TRUE);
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
