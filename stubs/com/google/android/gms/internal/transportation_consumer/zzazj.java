package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's feature flags of its gRPC trip channel. All are off: the
 * channel is built by gRPC's plain builder (zzb), is not rebuilt after an internal failure (zzc)
 * and keeps gRPC's idle timeout (zzd; zze would be its seconds).
 */
public final class zzazj {
    private static final boolean OFF = false;

    private zzazj() {
    }

    public static boolean zzb() { return OFF; }

    public static boolean zzc() { return OFF; }

    public static boolean zzd() { return OFF; }

    public static long zze() { return 30L; }
}
