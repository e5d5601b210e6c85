package com.google.android.gms.internal.transportation_consumer;

/** Dagger's provides-method null check under the short name the consumer SDK calls it by. */
public final class zzaxc {
    private zzaxc() {
    }

    public static <T> T zza(T instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
    }
}
