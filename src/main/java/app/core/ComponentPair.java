package app.core;

/**
 * Holds an app and activity component pair together.
 */
public final class ComponentPair {
    public final SingletonComponent app;
    public final MainComponent activity;
    public ComponentPair(SingletonComponent app,MainComponent activity){
        this.app = app;
        this.activity = activity;
    }
}
