/*
 * Stores only the AppComponent; the app and activity arguments are accepted but not kept.
 */
package app.core;

public final class ScreenComponent {
    public final AppComponent mainComponent;
    public ScreenComponent(AppComponent2 app, MainComponent activity, AppComponent component){
        this.mainComponent = component;
    }
}
