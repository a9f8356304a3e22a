package app.lifecycle;

/**
 * The lifecycle of an activity's retained component.
 */
public interface RetainedLifecycle {
}
