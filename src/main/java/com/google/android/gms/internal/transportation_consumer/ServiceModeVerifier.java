package com.google.android.gms.internal.transportation_consumer;

/**
 * Tells the numbers a service mode field accepts (used by {@link ServiceModeVerifiers}; no file tells the enum's
 * values, so every enum number is accepted).
 */
final class ServiceModeVerifier implements IntValueVerifier {
    static final IntValueVerifier instance = new ServiceModeVerifier();

    private ServiceModeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 0;
    }
}
