package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's feature flag that moves its service's shutdown work onto a
 * scheduled background pool. The flag is off: shutdown work runs inline.
 */
public final class zzazd {
    private zzazd() {
    }

    public static boolean zzb() {
        return false;
    }
}
