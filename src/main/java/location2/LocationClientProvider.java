/*
 * Supplies a fused location client built from the repository's current activity each time it is
 * invoked, so the client is tied to whichever activity is current at that moment.
 */
package location2;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function0;

public final class LocationClientProvider implements Function0 {
    public final LocationRepositoryImpl repository;

    public LocationClientProvider(LocationRepositoryImpl locationRepositoryImpl) {
        this.repository = locationRepositoryImpl;
    }

    @Override
    public final Object invoke() {
        // A new client is requested on every invoke; nothing here caches it.
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this.repository.activityProvider.getCurrentActivity());
        return fusedLocationProviderClient;
    }
}
