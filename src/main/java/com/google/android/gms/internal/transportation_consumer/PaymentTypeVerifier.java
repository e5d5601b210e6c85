package com.google.android.gms.internal.transportation_consumer;

/**
 * Tells the numbers a payment type field accepts (used by {@link PaymentTypeVerifiers}; no file tells the enum's
 * values, so every enum number is accepted).
 */
final class PaymentTypeVerifier implements IntValueVerifier {
    static final IntValueVerifier instance = new PaymentTypeVerifier();

    private PaymentTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 0;
    }
}
