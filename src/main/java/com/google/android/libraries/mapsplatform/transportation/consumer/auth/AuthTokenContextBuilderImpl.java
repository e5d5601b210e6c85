/*
 * Holds the trip ID passed to setTripId and copies it into a new AuthTokenContextImpl on each
 * build call.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

final class AuthTokenContextBuilderImpl extends AuthTokenContext.Builder {
    private String tripId;

    public AuthTokenContextBuilderImpl() {}

    @Override
    public final AuthTokenContext build() {
        return new AuthTokenContextImpl(this.tripId, null);
    }

    @Override
    public final AuthTokenContext.Builder setTripId(String str) {
        this.tripId = str;
        // Returns this builder so calls can be chained.
        return this;
    }
}
