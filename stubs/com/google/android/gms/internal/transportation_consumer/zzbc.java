package com.google.android.gms.internal.transportation_consumer;

/** The consumer SDK's clock (zzdo asks it once). */
public final class zzbc {
    public long zza() {
        return System.currentTimeMillis();
    }
}
