package com.google.android.gms.internal.transportation_consumer;

/**
 * Tells the numbers a stop type field accepts (used by {@link StopTypeVerifiers}; no file tells the enum's
 * values, so every enum number is accepted).
 */
final class StopTypeVerifier implements IntValueVerifier {
    static final IntValueVerifier instance = new StopTypeVerifier();

    private StopTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 0;
    }
}
