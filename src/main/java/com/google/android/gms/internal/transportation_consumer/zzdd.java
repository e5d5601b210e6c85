package com.google.android.gms.internal.transportation_consumer;

/** The consumer SDK's holder of its one configured component. */
public final class zzdd {
    private static volatile zzdd current;
    private final zzdf component;

    private zzdd(zzdf component) {
        this.component = component;
    }

    /** Makes the given component the configured one. */
    public static zzdd zza(zzdf component) {
        current = new zzdd(component);
        return current;
    }

    /** The configured holder, or null before configuration and after cleanup. */
    public static zzdd zzc() {
        return current;
    }

    public zzdf zzd() {
        return component;
    }

    /** Forgets the configured component. */
    public static void zze() {
        current = null;
    }
}
