package location2;

import com.google.android.gms.location.LocationRequest;

import functions.ValueSupplier;

public final class LocationRequestProvider implements ValueSupplier {

    /**
     * Every invoke builds a new request object.
     */
    @Override
    public final Object invoke() {
        // priority 102 is high accuracy, updates every 1000 ms
        return new LocationRequest.Builder(102, 1000L).setWaitForAccurateLocation(true).build();
    }
}
