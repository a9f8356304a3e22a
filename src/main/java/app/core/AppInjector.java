package app.core;

/**
 * Injector of the application; the application-level component implements it.
 */
public interface AppInjector {
}
