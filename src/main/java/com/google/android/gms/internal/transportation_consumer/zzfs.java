/*
 * Immutable styled-marker value built by zzfr, pairing a marker kind with optional marker metadata
 * and optional marker options. toString renders nested values through their own toString, and zzd
 * returns a builder prefilled with this value's fields.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class zzfs
extends zzge {
    private final zzgd zzb;
    private final zzfy zzc;
    private final MarkerOptions zzd;

    public zzfs(zzgd markerKind, zzfy markerMetadata, MarkerOptions markerOptions, byte[] unused) {
        this.zzb = markerKind;
        this.zzc = markerMetadata;
        this.zzd = markerOptions;
    }

    @Override
    public final String toString() {
        MarkerOptions markerOptions = this.zzd;
        zzfy markerMetadata = this.zzc;
        // String.valueOf is used for all three fields, so null metadata or options print as
        // "null".
        String kindString = String.valueOf(this.zzb);
        String metadataString = String.valueOf(markerMetadata);
        String optionsString = String.valueOf(markerOptions);
        // The capacity hint is the lengths of the fixed labels plus the three value strings.
        StringBuilder stringBuilder = new StringBuilder(kindString.length() + 49 + metadataString.length() + 21 + optionsString.length() + 1);
        stringBuilder.append("StyledMarkerMetadata{markerKind=").append(kindString);
        stringBuilder.append(", markerMetadata=").append(metadataString);
        stringBuilder.append(", markerStyleOptions=").append(optionsString);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final zzgd zza() {
        return this.zzb;
    }

    @Override
    public final zzfy zzb() {
        return this.zzc;
    }

    @Override
    public final MarkerOptions zzc() {
        return this.zzd;
    }

    @Override
    public final zzgc zzd() {
        return new zzfr(this);
    }
}
