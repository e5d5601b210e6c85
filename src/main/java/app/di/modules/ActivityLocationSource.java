/*
 * Feeds the map's location layer with GPS fixes. `activate` checks for a context and the
 * fine-location permission, stores the layer's listener and registers this object for GPS updates.
 * `onLocationChanged` passes each fix on to that listener, and `deactivate` unregisters and clears
 * both fields.
 */
package app.di.modules;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import activitytracking.ActivityContextHolder;
import com.google.android.gms.maps.LocationSource;

/**
 * The map's my-location source that MiscServicesModule provides: the device's GPS fixes, read
 * through the current context while the map has it active.
 */
public final class ActivityLocationSource implements LocationSource, LocationListener {
    private final ActivityContextHolder contextProvider;
    private LocationManager locationManager;
    private OnLocationChangedListener listener;

    public ActivityLocationSource(ActivityContextHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        ContextWrapper context = contextProvider.getContextWrapper();
        // Without a context or the location permission the layer stays without a position.
        if (context == null || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.listener = listener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Zero minimum time and distance ask for every fix, and the main looper runs the callbacks
        // on the UI thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, this, Looper.getMainLooper());
    }

    @Override
    public void deactivate() {
        // The manager is null when `activate` returned early or was never called, so there is
        // nothing to unregister.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The listener is null after `deactivate` or an early return from `activate`.
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
