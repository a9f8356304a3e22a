/*
 * Immutable holder of the application and activity components that AppComponent passes into each
 * view-model factory it builds.
 */
package app.core;

public final class ServiceModule {
    public final AppComponent2 app;
    public final MainComponent activity;
    public ServiceModule(AppComponent2 app, MainComponent activity){
        this.app = app;
        this.activity = activity;
    }
}
