/*
 * Immutable value for a trip update error, holding a status code, a message and a duration in
 * milliseconds. Equality, hashing and toString all work from these three fields. toBuilder passes
 * this instance to TripUpdateErrorBuilder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzbed;

import strings.StringAppender;

final class TripUpdateErrorImpl extends TripUpdateError {
    private final zzbed statusCode;
    private final String message;
    private final long durationMillis;

    /**
     * The byte array argument is not stored.
     */
    public TripUpdateErrorImpl(zzbed statusCode, String message, long durationMillis, byte[] marker) {
        this.statusCode = statusCode;
        this.message = message;
        this.durationMillis = durationMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Any TripUpdateError can be equal, not only this class, because the comparison goes
        // through the interface getters.
        if (!(o instanceof TripUpdateError)) return false;
        TripUpdateError e = (TripUpdateError) o;
        return statusCode.equals(e.getStatusCode()) &&
            message.equals(e.getMessage()) &&
            durationMillis == e.getDurationMillis();
    }

    @Override
    public final long getDurationMillis() {
        return durationMillis;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final zzbed getStatusCode() {
        return statusCode;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 1000003 in the order status, message, duration, and
        // statusCode and message must be non-null or this throws NullPointerException.
        int hash = (statusCode.hashCode() ^ 1000003) * 1000003 ^ message.hashCode();
        long duration = durationMillis;
        // Folds the 64-bit duration into an int by XORing its high and low halves; for example
        // 5000 has a zero high half and so contributes 5000.
        return hash * 1000003 ^ (int) (duration ^ (duration >>> 32));
    }

    @Override
    public final TripUpdateError.Builder toBuilder() {
        return new TripUpdateErrorBuilder(this);
    }

    @Override
    public final String toString() {
        String statusText = statusCode.toString();
        long duration = durationMillis;
        // 37 covers "TripUpdateError{statusCode=" (27) plus ", message=" (10), 17 covers ",
        // durationMillis=", and 1 covers the closing brace.
        StringBuilder builder = new StringBuilder(
            statusText.length() + 37 + 17 + String.valueOf(duration).length() + 1 + message.length()
        );
        StringAppender.appendAll(builder, "TripUpdateError{statusCode=", statusText, ", message=", message);
        return builder.append(", durationMillis=").append(duration).append("}").toString();
    }
}
