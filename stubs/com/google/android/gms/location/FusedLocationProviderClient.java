package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' fused location client, the app's device location source: it hands
 * on to the platform's LocationManager (its GPS and network providers), which is what the device
 * reports.
 */
@SuppressLint("MissingPermission")
public final class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The most recent of the providers' last known locations, or null when there is none. */
    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : PROVIDERS) {
            if (!manager.getAllProviders().contains(provider)) continue;
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return Tasks.forResult(best);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        android.location.LocationListener platform = registered.get(listener);
        if (platform == null) {
            platform = listener::onLocationChanged;
            registered.put(listener, platform);
        }
        for (String provider : PROVIDERS) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, platform, looper);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationListener listener) {
        android.location.LocationListener platform = registered.remove(listener);
        if (platform != null) manager.removeUpdates(platform);
        return Tasks.forResult(null);
    }
}
