package com.google.android.gms.internal.transportation_consumer;

import java.util.LinkedHashMap;
import java.util.Map;

/** The builder of the consumer SDK's immutable map {@link zzwj}: entries put in order, then the map. */
public final class zzwi<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public zzwi<K, V> zze(K key, V value) {
        entries.put(key, value);
        return this;
    }

    public zzwj<K, V> zzc() {
        return new zzwj<>(entries);
    }
}
