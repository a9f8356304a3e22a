package app.scope;

import java.util.Map;

/**
 * A read-only map of providers keyed by class name.
 */
public final class ScopeMap<V> {
    private final Map<String, V> map;

    public ScopeMap(Map<String, V> map) {
        this.map = map;
    }

    public V get(String className) {
        // Returns null for a class name that has no entry.
        return map.get(className);
    }
}
