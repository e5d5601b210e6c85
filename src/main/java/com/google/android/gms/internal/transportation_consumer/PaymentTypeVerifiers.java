/*
 * Returns the shared PaymentTypeVerifier instance; no verifier is created per call.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class PaymentTypeVerifiers {
    public static IntValueVerifier getVerifier() {
        return PaymentTypeVerifier.instance;
    }
}
