/*
 * Mutable builder that collects a marker kind, a location set and optional marker options, then
 * produces a zzfm through zze. Rotation is tracked only as a set-or-not flag in zzd, because built
 * instances always carry 0.0f.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Set;

final class zzfl
extends zzfv {
    private zzgd zza;
    /**
     * Byte flag that is 1 once a rotation has been supplied and 0 otherwise; the float value
     * itself is not stored.
     */
    private byte zzd;
    private zzwl zzb;
    private MarkerOptions zzc;

    public zzfl() {
    }

    @Override
    public final zzfv zza(zzgd markerKind) {
        if (markerKind == null) {
            throw new NullPointerException("Null markerKind");
        }
        this.zza = markerKind;
        return this;
    }

    @Override
    public final zzfv zzb(float f) {
        this.zzd = 1;
        return this;
    }

    @Override
    public final zzfv zzc(Set set) {
        this.zzb = zzwl.zzo(set);
        return this;
    }

    @Override
    public final zzfv zzd(MarkerOptions markerOptions) {
        this.zzc = markerOptions;
        return this;
    }

    @Override
    public final zzfw zze() {
        // Builds only when the kind, the rotation flag and the locations are all present;
        // otherwise it names each missing one. For example, a fresh builder with only locations
        // set fails with "Missing required properties: markerKind rotation".
        if (this.zzd == 1 && this.zza != null && this.zzb != null) {
            return new zzfm(this.zza, 0.0f, this.zzb, this.zzc, null);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (this.zza == null) {
            stringBuilder.append(" markerKind");
        }
        if (this.zzd == 0) {
            stringBuilder.append(" rotation");
        }
        if (this.zzb == null) {
            stringBuilder.append(" locations");
        }
        throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
    }

    /**
     * Copy constructor used by zzfm.zze; it marks rotation as set so the copy can be rebuilt
     * without calling zzb.
     */
    public zzfl(zzfw markerListMetadata) {
        this.zza = markerListMetadata.zza();
        this.zzb = markerListMetadata.zzc();
        this.zzc = markerListMetadata.zzd();
        this.zzd = 1;
    }
}
