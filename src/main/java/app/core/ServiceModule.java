package app.core;

/**
 * Holds the app and activity components for the factory.
 */
public final class ServiceModule {
    public final SingletonComponent app;
    public final MainComponent activity;
    public ServiceModule(SingletonComponent app, MainComponent activity){
        this.app = app;
        this.activity = activity;
    }
}
