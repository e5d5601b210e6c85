/*
 * Abstract builder contract for polyline metadata covering kind, point list, speed-reading
 * intervals, traffic style and polyline style options, built by zzf. The final zzg forwards to
 * zzf, so callers share one entry point.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.List;

public abstract class zzfz {
    public abstract zzfz zza(zzga polylineKind);

    public abstract zzfz zzb(List latLngs);

    public abstract zzfz zzc(List speedReadingIntervals);

    public abstract zzfz zzd(TrafficStyle trafficStyle);

    public abstract zzfz zze(PolylineOptions polylineStyleOptions);

    public abstract zzgb zzf();

    public final zzgb zzg() {
        return this.zzf();
    }
}
