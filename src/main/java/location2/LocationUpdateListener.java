/*
 * Stores each location update in the repository's latestLocation, replacing the previous value on
 * every callback; lastLocation is maintained separately.
 */
package location2;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

public final class LocationUpdateListener implements LocationListener {
    public final LocationRepositoryImpl repository;

    public LocationUpdateListener(LocationRepositoryImpl locationRepositoryImpl) {
        this.repository = locationRepositoryImpl;
    }

    @Override
    public final void onLocationChanged(Location location) {
        this.repository.latestLocation = location;
    }
}
