/*
 * Returns the shared TripStatusVerifier2 instance; no verifier is created per call.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class TripStatusVerifiers {
    public static IntValueVerifier getVerifier() {
        return TripStatusVerifier2.instance;
    }
}
