package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;

import okhttp3.OkHttpClient;

/**
 * Keeps one trip model a trip, each following its trip on the Fleet Engine address the consumer
 * API was given ({@code host:port} is reached over https; a full http(s) URL is used as it is).
 */
public class FleetEngineTripModelManager implements TripModelManager {
    private final Function<String, TripModel> maker;
    private final ScheduledExecutorService executor;
    private final Map<String, TripModel> models = new LinkedHashMap<>();

    public FleetEngineTripModelManager(String fleetEngineAddress, AuthTokenFactory tokens) {
        String address = fleetEngineAddress.endsWith("/")
                ? fleetEngineAddress.substring(0, fleetEngineAddress.length() - 1) : fleetEngineAddress;
        String baseUrl = address.startsWith("http://") || address.startsWith("https://") ? address : "https://" + address;
        OkHttpClient http = new OkHttpClient();
        TripApiTracker tracker = new TripApiTracker();
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
        this.executor = executor;
        this.maker = name -> new FleetEngineTripModel(name, baseUrl, tokens, http, executor, tracker);
    }

    /** Keeps the models [maker] makes (the trip service graph's, {@link zzeq}), which poll on their own refresher. */
    FleetEngineTripModelManager(Function<String, TripModel> maker) {
        this.maker = maker;
        this.executor = null;
    }

    @Override
    public synchronized Set<TripModel> getActiveTripModels() {
        Set<TripModel> active = new HashSet<>();
        for (TripModel model : models.values()) if (model.isActive()) active.add(model);
        return active;
    }

    @Override
    public synchronized Set<TripModel> getAllTripModels() {
        return new HashSet<>(models.values());
    }

    /** The model of a trip, made on first use; a name that is not a trip name is refused. */
    @Override
    public synchronized TripModel getTripModel(String trip) {
        String name = TripName.create(trip).toString();
        TripModel model = models.get(name);
        if (model == null) {
            model = maker.apply(name);
            models.put(name, model);
        }
        return model;
    }

    /** The pool the models poll on (null for the models a factory makes). */
    public ScheduledExecutorService executor() {
        return executor;
    }

    /** Stops every model's polling. */
    public void shutdown() {
        if (executor != null) executor.shutdownNow();
    }
}
