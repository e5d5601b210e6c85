package com.google.android.gms.internal.transportation_consumer;

/** Tells the numbers a trip status field accepts: the trip statuses of the consumer model's {@code Trip.TripStatus}. */
final class TripStatusVerifier2 implements IntValueVerifier {
    static final IntValueVerifier instance = new TripStatusVerifier2();

    private TripStatusVerifier2() {
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 0 && number <= 8;
    }
}
