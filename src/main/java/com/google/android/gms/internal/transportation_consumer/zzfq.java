/*
 * Immutable polyline metadata built by zzfp: a kind, a point list, speed-reading intervals, an
 * optional traffic style and optional polyline options. Equality and hashing come from the final
 * methods in zzgb, which compare the options by selected style fields. zzf returns a builder
 * prefilled with these values for making modified copies.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

final class zzfq
extends zzgb {
    private final zzga zzb;
    private final zzwg zzc;
    private final zzwg zzd;
    private final TrafficStyle zze;
    private final PolylineOptions zzf;

    /**
     * Fields are stored as given and the trailing byte array is ignored. When zzfp is the caller,
     * the first three are non-null.
     */
    public zzfq(zzga polylineKind, zzwg latLngs, zzwg speedReadingIntervals, TrafficStyle trafficStyle, PolylineOptions polylineOptions, byte[] unused) {
        this.zzb = polylineKind;
        this.zzc = latLngs;
        this.zzd = speedReadingIntervals;
        this.zze = trafficStyle;
        this.zzf = polylineOptions;
    }

    @Override
    public final String toString() {
        PolylineOptions polylineOptions = this.zzf;
        TrafficStyle trafficStyle = this.zze;
        zzwg speedReadingIntervals = this.zzd;
        zzwg latLngs = this.zzc;
        // Every field goes through String.valueOf, so a null traffic style or null options print
        // as "null" instead of throwing.
        String kindString = String.valueOf(this.zzb);
        String latLngsString = String.valueOf(latLngs);
        String intervalsString = String.valueOf(speedReadingIntervals);
        String trafficString = String.valueOf(trafficStyle);
        String optionsString = String.valueOf(polylineOptions);
        // The capacity is the sum of the label and value lengths and is only a sizing hint.
        StringBuilder stringBuilder = new StringBuilder(kindString.length() + 40 + latLngsString.length() + 24 + intervalsString.length() + 15 + trafficString.length() + 23 + optionsString.length() + 1);
        stringBuilder.append("PolylineMetadata{polylineKind=").append(kindString);
        stringBuilder.append(", latLngs=").append(latLngsString);
        stringBuilder.append(", speedReadingIntervals=").append(intervalsString);
        stringBuilder.append(", trafficStyle=").append(trafficString);
        stringBuilder.append(", polylineStyleOptions=").append(optionsString);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final zzga zza() {
        return this.zzb;
    }

    @Override
    public final zzwg zzb() {
        return this.zzc;
    }

    @Override
    public final zzwg zzc() {
        return this.zzd;
    }

    @Override
    public final TrafficStyle zzd() {
        return this.zze;
    }

    @Override
    public final PolylineOptions zze() {
        return this.zzf;
    }

    @Override
    public final zzfz zzf() {
        return new zzfp(this);
    }
}
