/*
 * Holds a refresh interval in milliseconds, and autoBuild returns options carrying it. toBuilder
 * starts a new builder from the captured value, so changing that builder leaves the built options
 * as they were. An interval never set reads as 0, and no range is checked.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Builds {@link TripModelOptions} values. */
final class TripModelOptionsBuilder extends TripModelOptions.Builder {
    private long refreshIntervalMillis;

    @Override
    public TripModelOptions.Builder setRefreshIntervalMillis(long value) {
        refreshIntervalMillis = value;
        return this;
    }

    @Override
    public TripModelOptions autoBuild() {
        long interval = refreshIntervalMillis;
        return new TripModelOptions() {
            @Override
            public long getRefreshIntervalMillis() {
                return interval;
            }

            @Override
            public TripModelOptions.Builder toBuilder() {
                return new TripModelOptionsBuilder().setRefreshIntervalMillis(interval);
            }
        };
    }
}
