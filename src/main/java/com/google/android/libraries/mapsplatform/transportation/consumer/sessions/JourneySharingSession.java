/*
 * Base for trip-sharing sessions that gives each instance a random UUID session id and wraps
 * abstract data and lifecycle hooks. Every public method except the constructor runs its work
 * inside a try that passes any Error or RuntimeException to zzha.zzb and rethrows it unchanged.
 * When a zzhf tracker is present it receives the session id and trip id at construction, at start
 * and at stop. At start and stop the tracker is called before the matching onStart or onStop hook.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.gms.internal.transportation_consumer.zzdd;
import com.google.android.gms.internal.transportation_consumer.zzha;
import com.google.android.gms.internal.transportation_consumer.zzhf;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.UUID;

public abstract class JourneySharingSession implements Session {
    private final zzhf tracker;
    protected final String sessionId;
    protected final TripModel tripModel;

    /**
     * The tracker may be null, and the trip id given to it is parsed from the model's trip name
     * through TripName.create.
     */
    public JourneySharingSession(TripModel tripModel, zzhf tracker) {
        this.tracker = tracker;
        this.sessionId = UUID.randomUUID().toString();
        this.tripModel = tripModel;
        if (tracker != null) {
            tracker.zzr(sessionId, TripName.create(tripModel.getTripName()).getTripId());
        }
    }

    /**
     * Returns null for a null model; otherwise the tracker comes from zzdd.zzc when that is
     * non-null, and an ActiveTripSession is built either way, with a null tracker if none was
     * found.
     */
    public static JourneySharingSession createInstance(TripModel model) {
        if (model == null) return null;
        zzhf tracker = null;
        try {
            zzdd context = zzdd.zzc();
            if (context != null) {
                tracker = context.zzd().zzd();
            }
            return new ActiveTripSession(model, tracker);
        } catch (Error | RuntimeException e) {
            zzha.zzb(e);
            throw e;
        }
    }

    public TripInfo getData() {
        try {
            return fetchData();
        } catch (Error | RuntimeException e) {
            zzha.zzb(e);
            throw e;
        }
    }

    public String getTripId() {
        try {
            return fetchTripId();
        } catch (Error | RuntimeException e) {
            zzha.zzb(e);
            throw e;
        }
    }

    public TripModel getTripModel() {
        try {
            return fetchTripModel();
        } catch (Error | RuntimeException e) {
            zzha.zzb(e);
            throw e;
        }
    }

    @Override
    public void start() {
        try {
            zzhf tracker = this.tracker;
            if (tracker != null) {
                // The trip id comes through getTripId, so a failure in fetchTripId reaches
                // zzha.zzb there and again in this method's catch.
                tracker.zzs(sessionId, getTripId());
            }
            // Runs after the tracker call, so an exception from the tracker skips onStart.
            onStart();
        } catch (Error | RuntimeException e) {
            zzha.zzb(e);
            throw e;
        }
    }

    @Override
    public void stop() {
        try {
            zzhf tracker = this.tracker;
            if (tracker != null) {
                tracker.zzt(sessionId, getTripId());
            }
            // Runs after the tracker call, so an exception from the tracker skips onStop.
            onStop();
        } catch (Error | RuntimeException e) {
            zzha.zzb(e);
            throw e;
        }
    }

    /**
     * Hooks for subclasses, reached through getData, getTripModel, getTripId, start and stop so
     * that failures are reported.
     */
    public abstract TripInfo fetchData();

    public abstract TripModel fetchTripModel();

    public abstract String fetchTripId();

    public abstract void onStart();

    public abstract void onStop();
}
