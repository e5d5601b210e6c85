package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzbed;

/** The builder of {@link TripUpdateErrorImpl} (written from its caller, {@code toBuilder}). */
final class TripUpdateErrorBuilder extends TripUpdateError.Builder {
    private final zzbed statusCode;
    private final String message;
    private long durationMillis;

    TripUpdateErrorBuilder(TripUpdateError error) {
        statusCode = error.getStatusCode();
        message = error.getMessage();
        durationMillis = error.getDurationMillis();
    }

    @Override
    public TripUpdateError.Builder setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    @Override
    public TripUpdateError build() {
        return new TripUpdateErrorImpl(statusCode, message, durationMillis, null);
    }
}
