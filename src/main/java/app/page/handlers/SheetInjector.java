package app.page.handlers;

/**
 * Injector entry of one screen; the component that injects that screen implements it.
 */
public interface SheetInjector {
}
