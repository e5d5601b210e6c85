/*
 * Builder for zzfq polyline metadata. Polyline kind, point list and speed-reading intervals are
 * required; traffic style and polyline options are optional and may be null. zzgb.zzg presets both
 * lists, and zzfq.zzf reopens a built value through the copy constructor.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.List;

final class zzfp
extends zzfz {
    private zzga zza;
    private zzwg zzb;
    private zzwg zzc;
    private TrafficStyle zzd;
    private PolylineOptions zze;

    public zzfp() {
    }

    @Override
    public final zzfz zza(zzga polylineKind) {
        // Rejects null at once rather than at build time, so the missing-kind branch in zzf is
        // reached only if zza was never called.
        if (polylineKind == null) {
            throw new NullPointerException("Null polylineKind");
        }
        this.zza = polylineKind;
        return this;
    }

    @Override
    public final zzfz zzb(List list) {
        this.zzb = zzwg.zzo(list);
        return this;
    }

    @Override
    public final zzfz zzc(List list) {
        this.zzc = zzwg.zzo(list);
        return this;
    }

    @Override
    public final zzfz zzd(TrafficStyle trafficStyle) {
        this.zzd = trafficStyle;
        return this;
    }

    @Override
    public final zzfz zze(PolylineOptions polylineOptions) {
        this.zze = polylineOptions;
        return this;
    }

    @Override
    public final zzgb zzf() {
        // For example, with the kind and latLngs set but no intervals, the error is "Missing
        // required properties: speedReadingIntervals". The optional style fields are never
        // checked.
        if (this.zza != null && this.zzb != null && this.zzc != null) {
            return new zzfq(this.zza, this.zzb, this.zzc, this.zzd, this.zze, null);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (this.zza == null) {
            stringBuilder.append(" polylineKind");
        }
        if (this.zzb == null) {
            stringBuilder.append(" latLngs");
        }
        if (this.zzc == null) {
            stringBuilder.append(" speedReadingIntervals");
        }
        throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
    }

    /**
     * Copies all five fields from an existing value, so single properties can be replaced before
     * rebuilding.
     */
    public zzfp(zzgb polylineMetadata) {
        this.zza = polylineMetadata.zza();
        this.zzb = polylineMetadata.zzb();
        this.zzc = polylineMetadata.zzc();
        this.zzd = polylineMetadata.zzd();
        this.zze = polylineMetadata.zze();
    }
}
