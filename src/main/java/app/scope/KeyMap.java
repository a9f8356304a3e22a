package app.scope;

import java.util.Map;

/**
 * A read-only map keyed by class name.
 */
public final class KeyMap<V> {
    /**
     * Stored as given, without a copy, so later changes to the passed map show here.
     */
    private final Map<String, V> map;

    public KeyMap(Map<String, V> map) {
        this.map = map;
    }

    public boolean containsKey(String className) {
        return map.containsKey(className);
    }
}
