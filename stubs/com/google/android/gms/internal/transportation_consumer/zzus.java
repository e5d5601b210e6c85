package com.google.android.gms.internal.transportation_consumer;

/** The consumer SDK's shaded argument checks (Guava's {@code checkArgument}, {@code checkNotNull}). */
public final class zzus {
    private zzus() {
    }

    /** Guava's {@code checkNotNull}: the reference, or a NullPointerException with the message. */
    public static <T> T zzm(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** Guava's {@code checkArgument} without a message. */
    public static void zza(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void zzb(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
