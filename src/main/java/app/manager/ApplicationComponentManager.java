package app.manager;

/**
 * Creates the application's root component once, on first use, and keeps it.
 */
public final class ApplicationComponentManager {
    private volatile Object component;
    private final Object componentLock = new Object();
    private final ApplicationComponent componentCreator;

    public ApplicationComponentManager(ApplicationComponent componentCreator) {
        this.componentCreator = componentCreator;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = componentCreator.get();
                }
            }
        }
        return component;
    }
}
