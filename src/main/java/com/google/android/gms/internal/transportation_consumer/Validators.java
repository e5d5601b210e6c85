package com.google.android.gms.internal.transportation_consumer;

/**
 * Checks a route's length before {@link RouteProjector} divides by it:
 * a length must be a finite number of metres, not negative.
 */
final class Validators {
    private final Distance length;

    private Validators(Distance length) {
        this.length = length;
    }

    static Validators of(Distance length) {
        return new Validators(length);
    }

    void validate() {
        double meters = length.getMeters();
        if (Double.isNaN(meters) || Double.isInfinite(meters) || meters < 0) {
            throw new IllegalArgumentException("Invalid route length: " + meters);
        }
    }
}
