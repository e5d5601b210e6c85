package com.google.android.gms.internal.transportation_consumer;

import java.util.Optional;

/** The consumer SDK's shaded optional value (Guava's {@code Optional}), on the JDK's Optional. */
public final class zzup<T> {
    private final Optional<T> value;

    private zzup(Optional<T> value) {
        this.value = value;
    }

    /** No value. */
    public static <T> zzup<T> zze() {
        return new zzup<>(Optional.empty());
    }

    /** A value that must not be null. */
    public static <T> zzup<T> zzg(T value) {
        return new zzup<>(Optional.of(value));
    }

    public boolean zza() {
        return value.isPresent();
    }

    public T zzb() {
        return value.get();
    }
}
