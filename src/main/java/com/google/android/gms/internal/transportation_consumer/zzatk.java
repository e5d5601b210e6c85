package com.google.android.gms.internal.transportation_consumer;

/** Reads a time message ({@link zzast}) as the milliseconds it carries. */
public final class zzatk {
    private zzatk() {
    }

    public static long zza(zzast time) {
        return time.zzc();
    }
}
