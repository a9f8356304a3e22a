package app.scope;

import app.provider.Provider;

/**
 * Marker for providers used with ScopedProvider.
 */
public interface InjectProvider<T> extends Provider<T> {
}
