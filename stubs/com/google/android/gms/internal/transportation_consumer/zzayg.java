package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for Fleet Engine's terminal location message (its generated class is not in the app;
 * zzci reads it): the point, the terminal point's id and the access
 * point's id.
 */
public final class zzayg {
    final GeoPoint point;
    final zzayj terminalPointId;
    final String accessPointId;

    public zzayg(GeoPoint point, zzayj terminalPointId, String accessPointId) {
        this.point = point;
        this.terminalPointId = terminalPointId;
        this.accessPointId = accessPointId;
    }

    /** The point. */
    public GeoPoint zzc() {
        return point;
    }

    /** The terminal point's id. */
    public zzayj zzd() {
        return terminalPointId;
    }

    /** The access point's id. */
    public String zze() {
        return accessPointId;
    }
}
