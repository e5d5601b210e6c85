/*
 * Shared stateless verifier that accepts exactly 0, 1 and 2; StopMessage uses it in its message
 * info.
 */
package com.google.android.gms.internal.transportation_consumer;

final class ThreeValueVerifier implements IntValueVerifier {
    static final IntValueVerifier instance = new ThreeValueVerifier();

    private ThreeValueVerifier() {
    }

    @Override // com.google.android.gms.internal.transportation_consumer.IntValueVerifier
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
