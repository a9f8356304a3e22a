/*
 * Immutable holder for one application component reference.
 */
package app.core;

public final class ModuleHolder {
    public final AppComponent2 app;

    public ModuleHolder(AppComponent2 app) {
        this.app = app;
    }
}
