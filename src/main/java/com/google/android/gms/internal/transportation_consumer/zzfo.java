/*
 * Immutable marker metadata holding an optional position and a rotation, with value equality
 * against any zzfy.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

final class zzfo
extends zzfy {
    private final LatLng zza;
    private final float zzb;

    public zzfo(LatLng latLng, float f, byte[] unused) {
        this.zza = latLng;
        this.zzb = f;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof zzfy)) return false;
        zzfy markerMetadata = (zzfy)object;
        // Rotation is compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ; the
        // position comparison is null-safe.
        if (!(this.zza == null ? markerMetadata.zza() == null : this.zza.equals(markerMetadata.zza())) || !(Float.floatToIntBits(this.zzb) == Float.floatToIntBits(markerMetadata.zzb()))) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.zza == null ? 0 : this.zza.hashCode();
        // The mixing step is (positionHash ^ 1000003) * 1000003, then XOR with the rotation bits;
        // a null position counts as 0.
        return (n ^ 1000003) * 1000003 ^ Float.floatToIntBits(this.zzb);
    }

    @Override
    public final String toString() {
        String latLngString = String.valueOf(this.zza);
        float f = this.zzb;
        // Sized for the two labels plus both values, so the builder need not grow.
        StringBuilder stringBuilder = new StringBuilder(latLngString.length() + 33 + String.valueOf(f).length() + 1);
        stringBuilder.append("MarkerMetadata{latLng=").append(latLngString);
        stringBuilder.append(", rotation=").append(f);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final LatLng zza() {
        return this.zza;
    }

    @Override
    public final float zzb() {
        return this.zzb;
    }
}
