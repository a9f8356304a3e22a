package app.core;

/**
 * Holds the app component.
 */
public final class ModuleHolder {
    public final SingletonComponent app;

    public ModuleHolder(SingletonComponent app) {
        this.app = app;
    }
}
