package com.google.android.gms.internal.transportation_consumer;

import java.util.LinkedHashMap;
import java.util.Map;

/** The consumer SDK's immutable map as its map builder makes it: a zzwj. */
public final class zzvy<K, V> extends zzwj<K, V> {
    zzvy(Map<K, V> entries) {
        super(entries);
    }

    /** The inverse map, from each value back to its key, as the values are unique. */
    public zzvy<V, K> zzb() {
        Map<V, K> inverse = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entrySet()) inverse.put(entry.getValue(), entry.getKey());
        return new zzvy<>(inverse);
    }
}
