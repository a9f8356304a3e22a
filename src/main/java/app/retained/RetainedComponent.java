package app.retained;

/**
 * Marks the component retained across an activity's recreations.
 */
public interface RetainedComponent {
}
