package com.google.android.gms.internal.transportation_consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the consumer SDK's usage tracker (its telemetry is not rebuilt): it keeps, in
 * order, the session and trip calls it is told of, and sends nothing.
 */
public class zzhf {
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
}
