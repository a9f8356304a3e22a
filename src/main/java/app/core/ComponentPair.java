/*
 * Immutable pair of the application and activity components; MainComponent.getComponent creates a
 * new one on each call.
 */
package app.core;

public final class ComponentPair {
    public final AppComponent2 app;
    public final MainComponent activity;
    public ComponentPair(AppComponent2 app,MainComponent activity){
        this.app = app;
        this.activity = activity;
    }
}
