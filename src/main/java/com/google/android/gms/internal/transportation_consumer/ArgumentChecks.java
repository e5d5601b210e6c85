package com.google.android.gms.internal.transportation_consumer;

/** Checks of the arguments handed to the consumer SDK's public calls. */
public final class ArgumentChecks {
    private ArgumentChecks() {}

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }
}
