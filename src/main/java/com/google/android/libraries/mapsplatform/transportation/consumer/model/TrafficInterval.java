/*
 * Abstract traffic interval holding traffic data and a speed type, created through a
 * TripUpdateBuilder whose build returns a TrafficInterval.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

public abstract class TrafficInterval {
    public abstract TrafficData getTrafficData();

    public abstract int getSpeedType();

    /**
     * The default instance carries null traffic data and speed type -1.
     */
    public static TrafficInterval defaultInstance() {
        TrafficIntervalBuilderImpl builder = new TrafficIntervalBuilderImpl();
        builder.setTrafficData(null);
        builder.setSpeedType(-1);
        return builder.buildInterval();
    }

    public static TripUpdateBuilder builder() {
        return new TrafficIntervalBuilderImpl();
    }
}
