/*
 * Adds nothing to BaseProvider; ScopedProvider implements and wraps this type.
 */
package app.scope;

import app.inject.BaseProvider;

public interface InjectProvider<T> extends BaseProvider<T> {
}
