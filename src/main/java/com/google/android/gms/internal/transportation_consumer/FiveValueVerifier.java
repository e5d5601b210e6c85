/*
 * Shared stateless verifier that accepts exactly the ints 0 through 4; every other value,
 * negatives included, is out of range.
 */
package com.google.android.gms.internal.transportation_consumer;

final class FiveValueVerifier implements IntValueVerifier {
    /**
     * The private constructor keeps this the only instance.
     */
    static final IntValueVerifier instance = new FiveValueVerifier();

    private FiveValueVerifier() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.IntValueVerifier
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
