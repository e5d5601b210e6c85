/*
 * Returns the shared ServiceModeVerifier instance; no verifier is created per call.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class ServiceModeVerifiers {
    public static IntValueVerifier getVerifier() {
        return ServiceModeVerifier.instance;
    }
}
