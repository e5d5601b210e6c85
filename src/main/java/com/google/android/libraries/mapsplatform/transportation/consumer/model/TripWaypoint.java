/*
 * Describes a stop the vehicle still has to make. create returns an anonymous TripWaypoint that
 * holds its five arguments exactly as given, with no checks. The location, trip id, distance and
 * ETA may each be null. The waypoint type is an int and is not checked against the WaypointType
 * constants.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** A stop the vehicle still has to make: where, for which trip, of which kind, and how far off. */
public abstract class TripWaypoint {
    /** Waypoint kinds, as Fleet Engine names them. */
    public @interface WaypointType {
        /**
         * Zero is the kind when none is known; the other three name the stop kinds a trip has.
         */
        int UNKNOWN = 0;
        int PICKUP = 1;
        int DROPOFF = 2;
        int INTERMEDIATE_DESTINATION = 3;
    }

    public abstract TerminalLocation getTerminalLocation();

    public abstract String getTripId();

    @WaypointType
    public abstract int getWaypointType();

    /**
     * Boxed types, so the distance and the ETA may be null; create passes through whatever it is
     * given.
     */
    public abstract Integer getDistanceMeters();

    public abstract Long getETAMillis();

    public static TripWaypoint create(TerminalLocation location, String tripId, int waypointType,
            Integer distanceMeters, Long etaMillis) {
        return new TripWaypoint() {
            @Override
            public TerminalLocation getTerminalLocation() {
                return location;
            }

            @Override
            public String getTripId() {
                return tripId;
            }

            @Override
            public int getWaypointType() {
                return waypointType;
            }

            @Override
            public Integer getDistanceMeters() {
                return distanceMeters;
            }

            @Override
            public Long getETAMillis() {
                return etaMillis;
            }
        };
    }
}
