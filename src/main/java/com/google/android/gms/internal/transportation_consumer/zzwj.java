package com.google.android.gms.internal.transportation_consumer;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The consumer SDK's immutable map: a copy in insertion order that cannot be changed. */
public class zzwj<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    protected zzwj(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    /** An unchangeable copy of the given map. */
    @SuppressWarnings("unchecked")
    public static <K, V> zzwj<K, V> zzj(Map<? extends K, ? extends V> map) {
        return map instanceof zzwj ? (zzwj<K, V>) map : new zzwj<>((Map<K, V>) map);
    }

    /** A map of the four given keys and values, in that order. */
    public static <K, V> zzwj<K, V> zzg(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        return zzvy.zza(k1, v1, k2, v2, k3, v3, k4, v4);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }
}
