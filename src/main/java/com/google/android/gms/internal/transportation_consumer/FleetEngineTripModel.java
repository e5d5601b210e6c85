/*
 * Follows one trip by polling the trip resource at baseUrl/v1/tripName and reporting changes to
 * registered callbacks. The first added callback schedules fetch at a fixed delay of the options'
 * refresh interval, and removing the last callback cancels it. refresh runs one extra fetch. Each
 * fetch gets a token, reads and parses the trip, replaces the current trip, and posts a dispatch
 * comparing the previous and new trip to the main thread. There each callback hears about the
 * parts that differ. A failure posts onTripUpdateError with the last good trip. Registration and
 * scheduling are synchronized on the model, and fetches are serialized on their own lock.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.E_2;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripUpdateError;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A trip model that follows one trip on Fleet Engine's REST API: while callbacks are registered it
 * reads the trip resource every refresh interval, and tells the callbacks, on the main thread,
 * each part of the trip that changed.
 */
final class FleetEngineTripModel extends TripModel {
    private final String baseUrl;
    private final AuthTokenFactory tokens;
    private final OkHttpClient http;
    private final ScheduledExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so the main-thread loops in dispatch and failed iterate over a snapshot while
     * callbacks are added or removed on other threads.
     */
    private final List<TripModelCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Holds the builder's defaults until applyOptions runs. It is volatile so a read from any
     * thread sees the latest options set.
     */
    private volatile TripModelOptions options = TripModelOptions.builder().build();
    /**
     * The last trip parsed, or null until the first successful read. It is written on the executor
     * and read by callers and the main thread, hence volatile.
     */
    private volatile TripInfo2 current;
    /**
     * Non-null exactly while a schedule is running. It only changes inside synchronized methods.
     */
    private ScheduledFuture<?> polling;
    /**
     * This lock is separate from the model's own monitor, so a slow network read does not block
     * callback registration.
     */
    private final Object fetchLock = new Object();

    FleetEngineTripModel(String tripName, String baseUrl, AuthTokenFactory tokens, OkHttpClient http,
            ScheduledExecutorService executor, TripApiTracker tracker) {
        super(tripName, tracker);
        this.baseUrl = baseUrl;
        this.tokens = tokens;
        this.http = http;
        this.executor = executor;
    }

    @Override
    public TripInfo loadTripInfo() {
        return current;
    }

    @Override
    public TripModelOptions loadOptions() {
        return options;
    }

    @Override
    public synchronized void applyOptions(TripModelOptions tripModelOptions) {
        // A new interval only takes effect by rescheduling. A running schedule is cancelled
        // without interrupting a fetch in progress, then restarted with the new interval, with its
        // first read at once. With no schedule running, the options wait for the next
        // addTripCallback.
        options = Objects.requireNonNull(tripModelOptions);
        if (polling != null) {
            polling.cancel(false);
            polling = null;
            startPolling();
        }
    }

    @Override
    public String loadTripName() {
        return tripName;
    }

    @Override
    public boolean isTripActive() {
        TripInfo2 trip = current;
        // Before the first read there is no trip, so this is false.
        return trip != null && trip.getCurrentTripStatus() != TripInfo.TripStatus.COMPLETE
                && trip.getCurrentTripStatus() != TripInfo.TripStatus.CANCELED;
    }

    @Override
    public void bindTripCallback(E_2 lifecycleOwner, boolean detachShallowCopy, TripModelCallback tripModelCallback) {
        addTripCallback(tripModelCallback);
        // The callback is removed when the owner is destroyed. If it was the last one, that also
        // stops polling.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                removeTripCallback(tripModelCallback);
            }
        });
    }

    @Override
    public synchronized void removeTripCallback(TripModelCallback tripModelCallback) {
        callbacks.remove(tripModelCallback);
        // Polling stops when the last callback goes. Removing a callback that was not registered
        // changes nothing while others remain.
        if (callbacks.isEmpty() && polling != null) {
            polling.cancel(false);
            polling = null;
        }
    }

    @Override
    public boolean hasTripCallback(TripModelCallback tripModelCallback) {
        return callbacks.contains(tripModelCallback);
    }

    @Override
    public synchronized void addTripCallback(TripModelCallback tripModelCallback) {
        // A callback added twice is kept only once, so it does not hear each change twice.
        if (!callbacks.contains(tripModelCallback)) callbacks.add(tripModelCallback);
        // Only a registration made while nothing is scheduled starts polling. The initial delay of
        // zero makes the first read happen at once.
        if (polling == null) startPolling();
    }

    @Override
    public void refresh() {
        // Runs one fetch now, separately from the schedule. fetchLock keeps it from overlapping a
        // scheduled fetch.
        executor.execute(this::fetch);
    }

    private void startPolling() {
        // The delay counts from the end of each fetch, so a slow read pushes the next one back
        // instead of overlapping it. For example, an interval of 5000 ms with a 1200 ms read puts
        // reads about 6200 ms apart.
        polling = executor.scheduleWithFixedDelay(this::fetch, 0, options.getRefreshIntervalMillis(), TimeUnit.MILLISECONDS);
    }

    /** Reads the trip once and tells the callbacks what changed, or why the read failed. */
    void fetch() {
        // Serializes scheduled and refresh fetches, so each previous and current pair is taken in
        // order and never against a stale previous trip.
        synchronized (fetchLock) {
            fetchOnce();
        }
    }

    private void fetchOnce() {
        // The start time for the error's elapsed-time figure.
        long start = System.currentTimeMillis();
        try {
            // A token for this trip's id is requested from the factory on every read.
            String token = tokens.getToken(AuthTokenContext.builder().setTripId(tripId).build());
            Request request = new Request.Builder()
                    .url(baseUrl + "/v1/" + tripName)
                    .header("Authorization", "Bearer " + token)
                    .build();
            try (Response response = http.newCall(request).execute()) {
                // A missing body is read as empty text. The body is read before the status check,
                // so a failed response's text becomes the error message.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // Any status outside 200 to 299 is reported with its code and body and leaves
                    // the current trip unchanged.
                    failed(response.code(), body, start);
                    return;
                }
                TripInfo2 next = TripInfo2.parse(body);
                // The previous trip is captured and the current one replaced here on the executor,
                // so the posted dispatch compares this read against the one before it, even if
                // another read lands before the main thread runs.
                TripInfo2 previous = current;
                current = next;
                main.post(() -> dispatch(previous, next));
            }
        } catch (Exception e) {
            // Any thrown exception, from the token, the network or parsing, is reported with
            // status 0. A null message becomes the text "null" through String.valueOf.
            failed(0, String.valueOf(e.getMessage()), start);
        }
    }

    private void failed(int status, String message, long start) {
        // Elapsed time runs in milliseconds from the start of the read to now.
        TripUpdateError error = TripUpdateError.create(status, message, System.currentTimeMillis() - start);
        // The trip from the last successful read goes with the error, and it is null if none has
        // succeeded yet.
        TripInfo2 trip = current;
        main.post(() -> {
            for (TripModelCallback callback : callbacks) callback.onTripUpdateError(trip, error);
        });
    }

    private static boolean changed(Object before, Object after) {
        return !Objects.equals(before, after);
    }

    @SuppressWarnings("deprecation")
    private void dispatch(TripInfo2 before, TripInfo2 after) {
        // With no earlier trip, every part counts as changed, so the first read tells each
        // callback the full state.
        boolean first = before == null;
        for (TripModelCallback callback : callbacks) {
            // The raw and general updates, and the remaining waypoints at the end of the loop, are
            // sent on every read whether or not anything changed.
            callback.onTripRawUpdate(after);
            callback.onTripUpdated(after);
            // Both the status callback and its deprecated form are called, which is why the method
            // carries the deprecation suppression.
            if (first || before.getCurrentTripStatus() != after.getCurrentTripStatus()) {
                callback.onTripStatusUpdated(after, after.getCurrentTripStatus());
                callback.onTripStatusUpdate(after, after.getCurrentTripStatus());
            }
            // The vehicle is compared by its LatLng alone, so other location data changing does
            // not count as a move.
            if (first || changed(location(before), location(after))) {
                callback.onTripVehicleLocationUpdated(after, after.getVehicleLocation());
            }
            if (first || changed(before.getTripActiveRoute(), after.getTripActiveRoute())) {
                callback.onTripActiveRouteUpdated(after, after.getTripActiveRoute());
            }
            if (first || changed(before.getActiveRouteRemainingDistanceMeters(), after.getActiveRouteRemainingDistanceMeters())) {
                callback.onTripActiveRouteRemainingDistanceUpdated(after, after.getActiveRouteRemainingDistanceMeters());
            }
            if (first || changed(before.getTripRemainingRoute(), after.getTripRemainingRoute())) {
                callback.onTripRemainingRouteUpdated(after, after.getTripRemainingRoute());
            }
            if (first || changed(before.getTripRemainingRouteDistanceMeters(), after.getTripRemainingRouteDistanceMeters())) {
                callback.onTripRemainingRouteDistanceUpdated(after, after.getTripRemainingRouteDistanceMeters());
            }
            // Compares the next waypoint's ETA, which is null on both sides when there is no next
            // waypoint, so no change is reported.
            if (first || changed(eta(before), eta(after))) {
                callback.onTripETAToNextWaypointUpdated(after, eta(after));
            }
            if (first || changed(before.getPickupTimeMillis(), after.getPickupTimeMillis())) {
                callback.onTripPickupTimeUpdated(after, after.getPickupTimeMillis());
            }
            if (first || changed(before.getDropoffTimeMillis(), after.getDropoffTimeMillis())) {
                callback.onTripDropoffTimeUpdated(after, after.getDropoffTimeMillis());
            }
            if (first || changed(before.getPickupPoint(), after.getPickupPoint())) {
                callback.onTripPickupLocationUpdated(after, after.getPickupPoint());
            }
            if (first || changed(before.getDropoffPoint(), after.getDropoffPoint())) {
                callback.onTripDropoffLocationUpdated(after, after.getDropoffPoint());
            }
            if (first || changed(before.getIntermediateDestinations(), after.getIntermediateDestinations())) {
                callback.onTripIntermediateDestinationsUpdated(after, after.getIntermediateDestinations());
            }
            callback.onTripRemainingWaypointsUpdated(after, after.getRemainingWaypoints());
        }
    }

    private static Object location(TripInfo2 trip) {
        return trip.getVehicleLocation() == null ? null : trip.getVehicleLocation().getLatLng();
    }

    private static Long eta(TripInfo2 trip) {
        TripWaypoint next = trip.getNextWaypoint();
        return next == null ? null : next.getETAMillis();
    }
}
