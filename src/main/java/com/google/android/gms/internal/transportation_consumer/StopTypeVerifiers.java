/*
 * Returns the shared StopTypeVerifier instance; no verifier is created per call.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class StopTypeVerifiers {
    public static IntValueVerifier getVerifier() {
        return StopTypeVerifier.instance;
    }
}
