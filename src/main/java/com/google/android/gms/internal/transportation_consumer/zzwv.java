package com.google.android.gms.internal.transportation_consumer;

import com.google.common.collect.MapMaker;

import java.util.Map;

/** Guava's {@link MapMaker} under the consumer SDK's short name: weak keys, then the map. */
public final class zzwv {
    private final MapMaker maker = new MapMaker();

    public zzwv zza() {
        maker.weakKeys();
        return this;
    }

    public Map zzc() {
        return maker.makeMap();
    }
}
