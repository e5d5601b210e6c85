package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzbed;

/** Why a trip update failed: the status the server answered, its message, and how long the call took. */
public abstract class TripUpdateError {
    public abstract zzbed getStatusCode();

    public abstract String getMessage();

    public abstract long getDurationMillis();

    public abstract Builder toBuilder();

    /** The error of a read the server answered with an HTTP status (0 when it did not answer). */
    public static TripUpdateError create(int httpStatus, String message, long durationMillis) {
        return new TripUpdateErrorImpl(zzbed.forHttpStatus(httpStatus), message, durationMillis, null);
    }

    /** A builder of an error whose cause is not yet told. */
    public static Builder builder() {
        return new TripUpdateErrorBuilder();
    }

    /** Makes a {@link TripUpdateError} with some of its fields changed. */
    public abstract static class Builder {
        /** Takes the status and message from a failed call's exception. */
        public abstract Builder createFromException(Exception exception);

        public abstract Builder setDurationMillis(long durationMillis);

        public abstract TripUpdateError build();
    }
}
