package app.inject;

import app.provider.Provider;

/**
 * A provider the DI graph hands out; get returns the bound value.
 */
public interface BaseProvider<T> extends Provider<T> {
    /**
     * get has the same T as Provider.get, so any BaseProvider can stand where a Provider is
     * expected.
     */
    @Override
    T get();
}
