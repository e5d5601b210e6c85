/*
 * Gathers a path of points and the speed-reading intervals over it, each stored through
 * FixedList.copyOf, and autoBuild returns an anonymous TrafficData exposing both. Both fields
 * start as FixedList.empty(), so a builder given neither yields empty lists, not null. toBuilder
 * feeds the built lists back through the setters, so a caller can replace one part and keep the
 * other.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.FixedList;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** Builds {@link TrafficData} values: a path and the speed readings along it. */
final class TrafficDataBuilder extends TrafficData.Builder {
    private List<LatLng> path = FixedList.empty();
    private List<TrafficData.SpeedReadingInterval> intervals = FixedList.empty();

    @Override
    public TrafficData.Builder setPath(List<LatLng> value) {
        path = FixedList.copyOf(value);
        return this;
    }

    @Override
    public TrafficData.Builder setSpeedReadingIntervals(List<TrafficData.SpeedReadingInterval> value) {
        intervals = FixedList.copyOf(value);
        return this;
    }

    @Override
    public TrafficData autoBuild() {
        // Captured into locals so the built value does not follow later setter calls on this
        // builder.
        List<LatLng> points = path;
        List<TrafficData.SpeedReadingInterval> readings = intervals;
        return new TrafficData() {
            @Override
            public List<LatLng> getPath() {
                return points;
            }

            @Override
            public List<TrafficData.SpeedReadingInterval> getSpeedReadingIntervals() {
                return readings;
            }

            @Override
            public TrafficData.Builder toBuilder() {
                // Seeds a new builder with this value's lists; for example, calling setPath on it
                // and building again gives new traffic data with the same intervals.
                return new TrafficDataBuilder().setPath(points).setSpeedReadingIntervals(readings);
            }
        };
    }
}
