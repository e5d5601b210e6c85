/*
 * Immutable marker-list value produced by zzfl, holding a marker kind, a location set and optional
 * marker options. Rotation is accepted by the constructor but dropped, so zzb and toString always
 * report 0.0f. zze reopens the value as a prefilled builder.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class zzfm
extends zzfw {
    private final zzgd zza;
    private final zzwl zzb;
    private final MarkerOptions zzc;

    public zzfm(zzgd markerKind, float rotation, zzwl locations, MarkerOptions markerOptions, byte[] unused) {
        this.zza = markerKind;
        this.zzb = locations;
        this.zzc = markerOptions;
    }

    @Override
    public final String toString() {
        // Calls toString directly on the kind and the locations, relying on zzfl having rejected
        // null for both; options may be null and go through String.valueOf.
        String kindString = this.zza.toString();
        MarkerOptions markerOptions = this.zzc;
        String locationsString = this.zzb.toString();
        String optionsString = String.valueOf(markerOptions);
        StringBuilder stringBuilder = new StringBuilder(kindString.length() + 41 + String.valueOf(0.0f).length() + 12 + locationsString.length() + 21 + optionsString.length() + 1);
        stringBuilder.append("MarkerListMetadata{markerKind=").append(kindString);
        stringBuilder.append(", rotation=").append(0.0f);
        stringBuilder.append(", locations=").append(locationsString);
        stringBuilder.append(", markerStyleOptions=").append(optionsString);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final zzgd zza() {
        return this.zza;
    }

    @Override
    public final float zzb() {
        return 0.0f;
    }

    @Override
    public final zzwl zzc() {
        return this.zzb;
    }

    @Override
    public final MarkerOptions zzd() {
        return this.zzc;
    }

    @Override
    public final zzfv zze() {
        // Hands this instance to the copy constructor, so every stored field is carried over.
        return new zzfl(this);
    }
}
