package com.google.android.gms.internal.transportation_consumer;

import java.util.LinkedHashMap;
import java.util.Map;

/** The consumer SDK's immutable map as its map builder makes it: a zzwj. */
public final class zzvy<K, V> extends zzwj<K, V> {
    zzvy(Map<K, V> entries) {
        super(entries);
    }

    /** The map of four pairs, in that order. */
    public static <K, V> zzvy<K, V> zza(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        Map<K, V> entries = new LinkedHashMap<>();
        entries.put(k1, v1);
        entries.put(k2, v2);
        entries.put(k3, v3);
        entries.put(k4, v4);
        return new zzvy<>(entries);
    }

    /** The inverse map, from each value back to its key, as the values are unique. */
    public zzvy<V, K> zzb() {
        Map<V, K> inverse = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entrySet()) inverse.put(entry.getValue(), entry.getKey());
        return new zzvy<>(inverse);
    }
}
