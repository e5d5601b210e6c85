package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Why a trip update failed: the HTTP status the server answered, its message, and how long the call took. */
public abstract class TripUpdateError {
    public abstract int getHttpStatus();

    public abstract String getMessage();

    public abstract long getDurationMillis();

    public static TripUpdateError create(int httpStatus, String message, long durationMillis) {
        return new TripUpdateError() {
            @Override
            public int getHttpStatus() {
                return httpStatus;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public long getDurationMillis() {
                return durationMillis;
            }

            @Override
            public String toString() {
                return "TripUpdateError{httpStatus=" + httpStatus + ", message=" + message + ", durationMillis=" + durationMillis + "}";
            }
        };
    }
}
