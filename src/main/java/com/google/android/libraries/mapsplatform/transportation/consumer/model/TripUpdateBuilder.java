/*
 * Base builder for TrafficInterval, where setters return the builder for chaining and the final
 * build delegates to the subclass's buildInterval.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

public abstract class TripUpdateBuilder {
    public final TrafficInterval build() {
        return buildInterval();
    }

    public abstract TripUpdateBuilder setTrafficData(TrafficData trafficData);

    public abstract TripUpdateBuilder setSpeedType(int speedType);

    public abstract TrafficInterval buildInterval();
}
