package com.google.android.gms.internal.transportation_consumer;

import java.util.Map;

/** The consumer SDK's immutable map as its map builder makes it: a zzwj. */
public final class zzvy<K, V> extends zzwj<K, V> {
    zzvy(Map<K, V> entries) {
        super(entries);
    }
}
