package app.login.listeners;

import androidx.lifecycle.ViewModelLazy;

import app.picker.MimeTypeRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * Kinds 1 and 2 of ResultSupplier, moved out of it.
 */
public final class ResultSupplierKinds implements Function0 {
    public final int kind;

    public ResultSupplierKinds(int kind) {
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 1: {
                Iterable<MimeTypeRegistry> entries = (Iterable<MimeTypeRegistry>) MimeTypeRegistry.entries;
                // The initial capacity is kept at 16 or more, so even a short entry list gets a
                // default-sized map.
                Map map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.g(entries)), 16));
                // The map keeps entry order; when two entries share a key, the later one replaces
                // the earlier.
                for (MimeTypeRegistry entry : entries) {
                    map.put(entry.key, entry);
                }
                return map;
            }
            default: {
                return ViewModelLazy.a();
            }
        }
    }
}
