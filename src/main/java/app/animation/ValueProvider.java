/*
 * Generic interface that declares no methods.
 */
package app.animation;

public interface ValueProvider<T> {
}
