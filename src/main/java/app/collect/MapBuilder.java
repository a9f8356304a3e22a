package app.collect;

import java.util.LinkedHashMap;

/**
 * Collects the entries of a map in insertion order.
 */
public final class MapBuilder<V> {
    /**
     * Public and mutable; iteration follows first insertion, and putting an existing key again
     * keeps its place.
     */
    public final LinkedHashMap<String, V> map = new LinkedHashMap<>();
}
