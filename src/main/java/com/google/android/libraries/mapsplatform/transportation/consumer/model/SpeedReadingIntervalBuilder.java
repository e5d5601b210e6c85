/*
 * Holds a speed reading's type and the start and end index it covers, and autoBuild captures the
 * three ints into an anonymous interval. toBuilder seeds a fresh builder with those captured
 * values, so a caller can change one field and build again while the first interval keeps its own.
 * A field never set reads as 0, and no check ties start to end.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Builds {@link TrafficData.SpeedReadingInterval} values. */
final class SpeedReadingIntervalBuilder extends TrafficData.SpeedReadingInterval.Builder {
    private int speedType;
    private int startIndex;
    private int endIndex;

    @Override
    public TrafficData.SpeedReadingInterval.Builder setSpeedType(int value) {
        speedType = value;
        return this;
    }

    @Override
    public TrafficData.SpeedReadingInterval.Builder setStartIndex(int value) {
        startIndex = value;
        return this;
    }

    @Override
    public TrafficData.SpeedReadingInterval.Builder setEndIndex(int value) {
        endIndex = value;
        return this;
    }

    @Override
    public TrafficData.SpeedReadingInterval autoBuild() {
        // Captured into locals so the built interval does not follow later setter calls on this
        // builder.
        int type = speedType, start = startIndex, end = endIndex;
        return new TrafficData.SpeedReadingInterval() {
            @Override
            public int getSpeedType() {
                return type;
            }

            @Override
            public int getStartIndex() {
                return start;
            }

            @Override
            public int getEndIndex() {
                return end;
            }

            @Override
            public TrafficData.SpeedReadingInterval.Builder toBuilder() {
                // Each setter returns the builder, so the three calls chain into one seeded
                // builder.
                return new SpeedReadingIntervalBuilder().setSpeedType(type).setStartIndex(start).setEndIndex(end);
            }
        };
    }
}
