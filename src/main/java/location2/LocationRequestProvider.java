/*
 * Builds a fresh location request on each invoke, configured to wait for an accurate location
 * before delivering updates.
 */
package location2;

import com.google.android.gms.location.LocationRequest;

import kotlin.jvm.functions.Function0;

public final class LocationRequestProvider implements Function0 {

    @Override
    public final Object invoke() {
        // high accuracy priority, updates every 1000 ms
        return new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000L).setWaitForAccurateLocation(true).build();
    }
}
