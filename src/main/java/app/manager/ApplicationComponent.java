package app.manager;

/**
 * Creates the application's root component.
 */
public interface ApplicationComponent {
    Object get();
}
