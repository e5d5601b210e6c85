package com.google.android.gms.internal.transportation_consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the consumer SDK's usage tracker (its telemetry is not rebuilt): it keeps, in
 * order, the session and trip calls it is told of, and sends nothing.
 */
public class zzhf extends TripApiTracker {
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public List<String> events() {
        return new ArrayList<>(events);
    }

    /** A session was created for a trip. */
    public void zzr(String sessionId, String tripId) {
        events.add("created:" + sessionId + ":" + tripId);
    }

    /** A session started. */
    public void zzs(String sessionId, String tripId) {
        events.add("started:" + sessionId + ":" + tripId);
    }

    /** A session stopped. */
    public void zzt(String sessionId, String tripId) {
        events.add("stopped:" + sessionId + ":" + tripId);
    }

    /** A trip was asked for. */
    public void zzo(String tripId, zzaxp request) {
        events.add("requested:" + tripId);
    }

    /** A trip read returned, after the previous reply. */
    public void zzp(zzaym result, zzaym previous, long startTime) {
        events.add("returned:" + (previous == null ? "first" : "next"));
    }

    /** A trip read failed. */
    public void zzq(String tripId, Exception failure, long startTime) {
        events.add("failed:" + tripId + ":" + failure.getClass().getSimpleName());
    }

    /** A trip callback was told of a change: updated. */
    public void zzc(String tripName) {
        events.add("updated:" + tripName);
    }

    /** A trip callback was told of a change: status. */
    public void zzd(String tripName) {
        events.add("status:" + tripName);
    }

    /** A trip callback was told of a change: vehicleLocation. */
    public void zze(String tripName) {
        events.add("vehicleLocation:" + tripName);
    }

    /** A trip callback was told of a change: dropoffLocation. */
    public void zzf(String tripName) {
        events.add("dropoffLocation:" + tripName);
    }

    /** A trip callback was told of a change: pickupLocation. */
    public void zzg(String tripName) {
        events.add("pickupLocation:" + tripName);
    }

    /** A trip callback was told of a change: pickupTime. */
    public void zzh(String tripName) {
        events.add("pickupTime:" + tripName);
    }

    /** A trip callback was told of a change: eta. */
    public void zzi(String tripName) {
        events.add("eta:" + tripName);
    }

    /** A trip callback was told of a change: dropoffTime. */
    public void zzj(String tripName) {
        events.add("dropoffTime:" + tripName);
    }

    /** A trip callback was told of a change: activeRoute. */
    public void zzk(String tripName) {
        events.add("activeRoute:" + tripName);
    }

    /** A trip callback was told of a change: activeRouteRemainingDistance. */
    public void zzl(String tripName) {
        events.add("activeRouteRemainingDistance:" + tripName);
    }

    /** A trip callback was told of a change: remainingWaypoints. */
    public void zzm(String tripName) {
        events.add("remainingWaypoints:" + tripName);
    }

    /** A trip callback was told of a change: intermediateDestinations. */
    public void zzn(String tripName) {
        events.add("intermediateDestinations:" + tripName);
    }

    /** A marker style was read. */
    public void zzL() {
        events.add("markerStyleRead");
    }

    /** A marker style was set over the one it replaces. */
    public void zzM(com.google.android.gms.maps.model.MarkerOptions style, com.google.android.gms.maps.model.MarkerOptions previous) {
        events.add("markerStyleSet");
    }

    /** A polyline style was read. */
    public void zzN() {
        events.add("polylineStyleRead");
    }

    /** A polyline style was set over the one it replaces. */
    public void zzO(com.google.android.gms.maps.model.PolylineOptions style, com.google.android.gms.maps.model.PolylineOptions previous) {
        events.add("polylineStyleSet");
    }
}
