package com.google.android.gms.internal.transportation_consumer;

import java.util.Objects;

/** The consumer SDK's null-tolerant equality check. */
public final class zzuo {
    private zzuo() {
    }

    public static boolean zza(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
