package com.google.android.gms.internal.transportation_consumer;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The live part of a journey-sharing session: from each raw trip update it makes the vehicle
 * marker's position and heading, the active route polyline with its traffic, and the camera state
 * that fits the vehicle and the next stop. Updates are posted through the given (main-looper)
 * handler, and flow only between start and stop.
 */
public final class LiveTripSource {
    private final Handler handler;
    private final MutableLiveData<zzfy> markerUpdates = new MutableLiveData<>();
    private final MutableLiveData<zzgb> polylineUpdates = new MutableLiveData<>();
    private final MutableLiveData<zzfu> tripData = new MutableLiveData<>();
    private final MutableLiveData<List<zzgb>> polylineData = new MutableLiveData<>();
    private volatile boolean running;

    public LiveTripSource(Handler handler) {
        this.handler = handler;
    }

    public LiveData<zzfy> getMarkerUpdates() {
        return markerUpdates;
    }

    public LiveData<zzgb> getPolylineUpdates() {
        return polylineUpdates;
    }

    public MutableLiveData<zzfu> getTripData() {
        return tripData;
    }

    public LiveData<List<zzgb>> getPolylineData() {
        return polylineData;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Takes one raw trip update: the vehicle's location, this trip's next stop, its active route and traffic. */
    public void zzf(VehicleLocation vehicleLocation, TripWaypoint nextStop, Route activeRoute, TrafficData traffic) {
        if (!running) return;
        List<LatLng> fit = new ArrayList<>();
        zzfy marker = null;
        if (vehicleLocation != null && vehicleLocation.getLatLng() != null) {
            Float heading = vehicleLocation.getHeading();
            marker = zzfy.zzc().zza(vehicleLocation.getLatLng()).zzb(heading == null ? 0f : heading).zzd();
            fit.add(vehicleLocation.getLatLng());
        }
        if (nextStop != null && nextStop.getTerminalLocation() != null) {
            fit.add(nextStop.getTerminalLocation().getLatLng());
        }
        List<LatLng> path = traffic != null ? traffic.getPath() : activeRoute != null ? activeRoute.getWaypoints() : null;
        zzfz polyline = zzgb.zzg().zza(zzga.ACTIVE_ROUTE);
        polyline.zzb(path == null ? Collections.emptyList() : path);
        polyline.zzc(traffic == null || traffic.getSpeedReadingIntervals() == null
                ? Collections.emptyList() : traffic.getSpeedReadingIntervals());
        zzgb route = polyline.zzg();
        zzfu camera = zzfu.zzf().zza(fit).zze();
        zzfy vehicle = marker;
        handler.post(() -> {
            if (!running) return;
            if (vehicle != null) markerUpdates.setValue(vehicle);
            polylineUpdates.setValue(route);
            polylineData.setValue(Collections.singletonList(route));
            tripData.setValue(camera);
        });
    }
}
