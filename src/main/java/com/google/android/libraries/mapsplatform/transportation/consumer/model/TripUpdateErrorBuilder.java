package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzbed;

/** The builder of {@link TripUpdateErrorImpl} (made by {@code toBuilder} and {@code builder}). */
final class TripUpdateErrorBuilder extends TripUpdateError.Builder {
    private zzbed statusCode;
    private String message;
    private long durationMillis;

    TripUpdateErrorBuilder() {
    }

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
    public TripUpdateError.Builder createFromException(Exception exception) {
        // As gRPC reads an exception that carries no status: UNKNOWN, with its message.
        statusCode = zzbed.UNKNOWN;
        message = String.valueOf(exception.getMessage());
        return this;
    }

    @Override
    public TripUpdateError build() {
        return new TripUpdateErrorImpl(statusCode, message, durationMillis, null);
    }
}
