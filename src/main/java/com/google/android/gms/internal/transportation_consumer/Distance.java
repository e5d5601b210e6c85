package com.google.android.gms.internal.transportation_consumer;

/** A distance in metres (used by {@link RouteProjector}). */
public record Distance(double meters) {
    public static Distance of(double meters) {
        return new Distance(meters);
    }

    public double getMeters() {
        return meters;
    }

    public boolean isShorterThan(Distance other) {
        return meters < other.meters;
    }
}
