/*
 * Timestamp that holds a millisecond count; equals, hashCode and toString depend only on that
 * count.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzck extends zzcm {
    private final long zza;

    public zzck(long millis) {
        this.zza = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any zzcm with the same millisecond count, not only another zzck.
        if (obj instanceof zzcm && zza == ((zzcm) obj).zza()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long millis = zza;
        // XORs the high half of the long into the low half, keeps the low 32 bits and XORs that
        // with 1000003, the same hash as zzcj.
        return ((int) (millis ^ millis >>> 32)) ^ 1000003;
    }

    @Override
    public final String toString() {
        long millis = zza;
        // Sizes the builder at the digit count plus 26, the length of the fixed text around the
        // number.
        int length = String.valueOf(millis).length();
        return new StringBuilder(length + 26).append("Timestamp{toMilliseconds=").append(millis).append("}").toString();
    }

    @Override
    public final long zza() {
        return zza;
    }
}
