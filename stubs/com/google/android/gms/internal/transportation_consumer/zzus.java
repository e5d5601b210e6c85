package com.google.android.gms.internal.transportation_consumer;

/** The consumer SDK's shaded argument check (Guava's {@code checkArgument}, not served here). */
public final class zzus {
    private zzus() {
    }

    public static void zzb(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
