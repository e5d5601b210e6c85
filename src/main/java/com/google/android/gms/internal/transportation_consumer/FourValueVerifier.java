/*
 * Shared stateless verifier that accepts exactly the ints 0 through 3; 4, negatives and everything
 * else are out of range.
 */
package com.google.android.gms.internal.transportation_consumer;

final class FourValueVerifier implements IntValueVerifier {
    static final IntValueVerifier instance = new FourValueVerifier();

    private FourValueVerifier() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.IntValueVerifier
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
