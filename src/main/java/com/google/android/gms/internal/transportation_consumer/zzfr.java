/*
 * Builder for zzfs styled-marker metadata in which only the marker kind is required; the marker
 * metadata and marker options may stay null. The copy constructor lets zzfs.zzd reopen a built
 * value.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class zzfr
extends zzgc {
    private zzgd zza;
    private zzfy zzb;
    private MarkerOptions zzc;

    public zzfr() {
    }

    @Override
    public final zzgc zza(zzgd markerKind) {
        // Null is rejected here, so the check in zzd fails only when zza was never called.
        if (markerKind == null) {
            throw new NullPointerException("Null markerKind");
        }
        this.zza = markerKind;
        return this;
    }

    @Override
    public final zzgc zzb(zzfy markerMetadata) {
        this.zzb = markerMetadata;
        return this;
    }

    @Override
    public final zzgc zzc(MarkerOptions markerOptions) {
        this.zzc = markerOptions;
        return this;
    }

    @Override
    public final zzge zzd() {
        if (this.zza == null) {
            throw new IllegalStateException("Missing required properties: markerKind");
        }
        // Passes null for the trailing constructor argument, which zzfs ignores.
        return new zzfs(this.zza, this.zzb, this.zzc, null);
    }

    public zzfr(zzge styledMarkerMetadata) {
        this.zza = styledMarkerMetadata.zza();
        this.zzb = styledMarkerMetadata.zzb();
        this.zzc = styledMarkerMetadata.zzc();
    }
}
