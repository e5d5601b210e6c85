/*
 * Collects one "call:tripId" string per public trip-model call in a synchronized list, in arrival
 * order, and hands out copies of it. Each on* method maps to a fixed call name, so a call to
 * onGetTripName("t1") adds "getTripName:t1".
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the public calls made on each trip model, by trip id, in the order they were made. */
public class TripApiTracker {
    /**
     * Synchronized so that models polling on different executor threads can append at the same
     * time.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /**
     * Returns a new list, so later calls do not change what the caller holds.
     */
    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    /**
     * Joins with a colon and no escaping, so a trip id that itself contains ":" is kept as it is.
     */
    private void record(String call, String tripId) {
        calls.add(call + ":" + tripId);
    }

    public void onGetTripInfo(String tripId) {
        record("getTripInfo", tripId);
    }

    public void onGetTripModelOptions(String tripId) {
        record("getTripModelOptions", tripId);
    }

    public void onGetTripName(String tripId) {
        record("getTripName", tripId);
    }

    public void onIsTripCallbackRegistered(String tripId) {
        record("isTripCallbackRegistered", tripId);
    }

    public void onRegisterTripCallback(String tripId) {
        record("registerTripCallback", tripId);
    }

    /**
     * The options are not recorded; only the call name and trip id are.
     */
    public void onSetTripModelOptions(String tripId, TripModelOptions options) {
        record("setTripModelOptions", tripId);
    }

    public void onUnregisterTripCallback(String tripId) {
        record("unregisterTripCallback", tripId);
    }
}
