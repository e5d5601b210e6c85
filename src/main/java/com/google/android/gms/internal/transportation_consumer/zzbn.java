package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/** The consumer SDK's service helper: it holds the auth token factory the trip calls use. */
public class zzbn {
    private volatile AuthTokenFactory tokens;
    private volatile boolean shutDown;

    public AuthTokenFactory tokens() {
        return tokens;
    }

    public void zzb(AuthTokenFactory authTokenFactory) {
        this.tokens = authTokenFactory;
    }

    /** Shuts the helper down when the service goes. */
    public void zzc() {
        shutDown = true;
    }

    public boolean isShutDown() {
        return shutDown;
    }
}
