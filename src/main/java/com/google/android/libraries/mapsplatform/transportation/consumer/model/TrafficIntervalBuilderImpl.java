/*
 * Stores traffic data and a speed type, and buildInterval captures both into an anonymous
 * TrafficInterval whose getters return them. Neither field is required: unset data reads as null
 * and an unset speed type as 0. Each setter returns the builder for chaining.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Builds {@link TrafficInterval} values: traffic data and the speed type it is read at. */
final class TrafficIntervalBuilderImpl extends TripUpdateBuilder {
    private TrafficData trafficData;
    private int speedType;

    @Override
    public TripUpdateBuilder setTrafficData(TrafficData value) {
        trafficData = value;
        return this;
    }

    @Override
    public TripUpdateBuilder setSpeedType(int value) {
        speedType = value;
        return this;
    }

    @Override
    public TrafficInterval buildInterval() {
        TrafficData data = trafficData;
        int type = speedType;
        return new TrafficInterval() {
            @Override
            public TrafficData getTrafficData() {
                return data;
            }

            @Override
            public int getSpeedType() {
                return type;
            }
        };
    }
}
