package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.EnumMap;
import java.util.Map;

/**
 * The map's styles as a caller set them (the map style {@code zzcc} reads and
 * stores them here): a marker style a marker kind, a polyline style and a traffic style a polyline
 * kind; a kind never set reads as null.
 */
public final class zzgo {
    private final Map<zzgd, MarkerOptions> markerStyles = new EnumMap<>(zzgd.class);
    private final Map<zzga, PolylineOptions> polylineStyles = new EnumMap<>(zzga.class);
    private final Map<zzga, TrafficStyle> trafficStyles = new EnumMap<>(zzga.class);

    public MarkerOptions zzg(zzgd kind) {
        return markerStyles.get(kind);
    }

    public PolylineOptions zzh(zzga kind) {
        return polylineStyles.get(kind);
    }

    public TrafficStyle zzi(zzga kind) {
        return trafficStyles.get(kind);
    }

    public void zzl(zzgd kind, MarkerOptions style) {
        markerStyles.put(kind, style);
    }

    public void zzm(zzga kind, PolylineOptions style) {
        polylineStyles.put(kind, style);
    }

    public void zzn(zzga kind, TrafficStyle style) {
        trafficStyles.put(kind, style);
    }
}
