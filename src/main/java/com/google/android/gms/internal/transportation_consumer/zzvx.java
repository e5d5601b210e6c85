package com.google.android.gms.internal.transportation_consumer;

import java.util.LinkedHashMap;
import java.util.Map;

/** The consumer SDK's shaded immutable map builder. */
public final class zzvx<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    /** Adds an entry; a key given twice is refused, as the built map has one value a key. */
    public zzvx<K, V> zza(K key, V value) {
        if (entries.put(key, value) != null) throw new IllegalArgumentException("Duplicate key: " + key);
        return this;
    }

    public zzvy<K, V> zzc() {
        return new zzvy<>(entries);
    }
}
