/*
 * Two-argument Kotlin function that turns a latitude and a longitude, passed as boxed Doubles,
 * into a new DomainCoordinates.
 */
package app.booking.factory;

import app.domain.address.DomainCoordinates;

import kotlin.jvm.functions.Function2;

/**
 * Builds coordinates from a latitude and longitude pair.
 */
public final class CoordinatePairFactory implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments must be non-null Doubles; anything else throws on the cast or on
        // unboxing.
        final double lat = ((Double) p1).doubleValue();
        final double lng = ((Double) p2).doubleValue();
        return new DomainCoordinates(lat, lng);
    }
}
