/*
 * Caches a delegate provider's result so get returns one instance from then on. It uses
 * double-checked locking on the volatile instance field, with a sentinel object meaning not yet
 * created. The delegate reference is dropped after the first result is stored.
 */
package app.scope;

public final class ScopedProvider<T> implements InjectProvider<T> {
  public static final Object UNINITIALIZED = new Object();
  public volatile InjectProvider<T> delegate;
  public volatile Object instance;

  public static <T> InjectProvider<T> of(InjectProvider<T> delegate) {
    // An already-scoped provider is returned as it is, so wrapping twice never adds a second cache
    // layer.
    if (delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider<T> factory = new ScopedProvider<>();
    factory.instance = UNINITIALIZED;
    factory.delegate = delegate;
    return factory;
  }

  @Override
  public final T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          InjectProvider<T> delegate = this.delegate;
          result = delegate.get();
          // A delegate that re-enters get on this same provider can store a value first; that is
          // accepted only if it is the same object.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;
          this.delegate = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T originalInstance = (T) result;
    return originalInstance;
  }
}
