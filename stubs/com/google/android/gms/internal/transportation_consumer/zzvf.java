package com.google.android.gms.internal.transportation_consumer;

/** The consumer SDK's shaded string helper (Guava's {@code nullToEmpty}). */
public final class zzvf {
    private zzvf() {
    }

    public static String zza(String string) {
        return string == null ? "" : string;
    }
}
