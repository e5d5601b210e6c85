package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's version message, one 64-bit value that the trip request and
 * reply carry for each part of a trip (route, stops, attributes): its value, a builder that sets
 * it, and the default instance.
 */
public final class zzast extends zzaqi implements zzarv {
    static final zzast DEFAULT_INSTANCE = new zzast();
    long value;

    /** A new builder. */
    public static zzass zze() {
        return (zzass) DEFAULT_INSTANCE.zzC();
    }

    /** The value. */
    public long zzc() {
        return value;
    }

    @Override
    public Object zzp(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new zzast();
            case NEW_BUILDER:
                return new zzass();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
