package app.provider;

/**
 * Marks the classes that are components of the DI graph.
 */
public interface GeneratedComponent {
}
