/*
 * Turns one Fleet Engine trip resource in JSON into an immutable TripInfo: the constructor reads
 * every field once, and the getters only return what it stored. Status, type and waypoint-type
 * names become their index in fixed name tables, and timestamps become epoch milliseconds. A field
 * absent from the JSON reads as null, except the routes, which are built even when empty. The
 * remaining route is joined from the per-waypoint paths, and the two traffic getters report none.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A trip as Fleet Engine's trip resource (JSON) gives it: the raw update handed to
 * {@code onTripRawUpdate}, and the {@link TripInfo} the trip model reports.
 */
public final class TripInfo2 extends TripInfo {
    /**
     * A name's position in this table is the int the getters report, so "ENROUTE_TO_PICKUP" gives
     * 2; a missing or unknown name gives 0.
     */
    private static final String[] STATUSES = {"UNKNOWN_TRIP_STATUS", "NEW", "ENROUTE_TO_PICKUP",
            "ARRIVED_AT_PICKUP", "ENROUTE_TO_DROPOFF", "COMPLETE", "CANCELED",
            "ARRIVED_AT_INTERMEDIATE_DESTINATION", "ENROUTE_TO_INTERMEDIATE_DESTINATION"};
    /**
     * Read the same way, so "EXCLUSIVE" gives 2 and an absent tripType gives 0.
     */
    private static final String[] TYPES = {"UNKNOWN_TRIP_TYPE", "SHARED", "EXCLUSIVE"};
    /**
     * Indexes the waypointType of each remaining waypoint, so "DROP_OFF_WAYPOINT_TYPE" gives 2.
     */
    private static final String[] WAYPOINT_TYPES = {"UNKNOWN_WAYPOINT_TYPE", "PICKUP_WAYPOINT_TYPE",
            "DROP_OFF_WAYPOINT_TYPE", "INTERMEDIATE_DESTINATION_WAYPOINT_TYPE"};

    private final String tripName;
    private final String vehicleId;
    private final int status;
    private final int type;
    private final VehicleLocation vehicleLocation;
    private final Route activeRoute;
    private final Integer activeRouteRemainingDistanceMeters;
    private final Route remainingRoute;
    private final Integer remainingDistanceMeters;
    private final TerminalLocation pickupPoint;
    private final TerminalLocation dropoffPoint;
    private final Long pickupTimeMillis;
    private final Long dropoffTimeMillis;
    private final Integer numberOfPassengers;
    private final List<TerminalLocation> intermediateDestinations;
    private final Integer intermediateDestinationIndex;
    private final List<TripWaypoint> remainingWaypoints;

    /**
     * Throws JSONException if "name" is missing or a present field has the wrong JSON type.
     */
    private TripInfo2(JSONObject trip) throws JSONException {
        tripName = trip.getString("name");
        // The null fallback makes an absent vehicleId read as null rather than as an empty string.
        vehicleId = trip.optString("vehicleId", null);
        // Without a fallback, optString gives "" for an absent key, which matches no name, so the
        // status becomes 0.
        status = indexOf(STATUSES, trip.optString("tripStatus"));
        type = indexOf(TYPES, trip.optString("tripType"));
        JSONObject last = trip.optJSONObject("lastLocation");
        // A vehicle location exists only when lastLocation holds a location object; a missing
        // heading stays null and a missing updateTime becomes 0.
        vehicleLocation = last == null || last.optJSONObject("location") == null ? null
                : VehicleLocation.create(latLng(last.getJSONObject("location")),
                        last.has("heading") ? (float) last.getDouble("heading") : null,
                        last.has("updateTime") ? millis(last.getString("updateTime")) : 0L);
        // An absent route gives an empty list, so activeRoute is never null but may hold no
        // points.
        List<LatLng> route = points(trip.optJSONArray("route"));
        activeRoute = Route.builder().setWaypoints(route).build();
        // has() guards only against absence; a present value that is not a number still throws.
        remainingDistanceMeters = trip.has("remainingDistanceMeters") ? trip.getInt("remainingDistanceMeters") : null;
        pickupPoint = terminal(trip.optJSONObject("pickupPoint"));
        dropoffPoint = terminal(trip.optJSONObject("dropoffPoint"));
        pickupTimeMillis = trip.has("pickupTime") ? millis(trip.getString("pickupTime")) : null;
        dropoffTimeMillis = trip.has("dropoffTime") ? millis(trip.getString("dropoffTime")) : null;
        numberOfPassengers = trip.has("numberOfPassengers") ? trip.getInt("numberOfPassengers") : null;
        List<TerminalLocation> intermediates = new ArrayList<>();
        JSONArray stops = trip.optJSONArray("intermediateDestinations");
        // An entry without a "point" object adds null, so the list can hold null entries.
        for (int i = 0; stops != null && i < stops.length(); i++) intermediates.add(terminal(stops.getJSONObject(i)));
        intermediateDestinations = Collections.unmodifiableList(intermediates);
        intermediateDestinationIndex = trip.has("intermediateDestinationIndex") ? trip.getInt("intermediateDestinationIndex") : null;
        List<TripWaypoint> waypoints = new ArrayList<>();
        List<LatLng> remaining = new ArrayList<>();
        // Keeps the first leg's distance for activeRouteRemainingDistanceMeters below.
        Integer firstLegMeters = null;
        JSONArray legs = trip.optJSONArray("remainingWaypoints");
        for (int i = 0; legs != null && i < legs.length(); i++) {
            JSONObject leg = legs.getJSONObject(i);
            Integer meters = leg.has("distanceMeters") ? leg.getInt("distanceMeters") : null;
            if (i == 0) firstLegMeters = meters;
            // The legs' paths are appended in order, forming one polyline from the vehicle through
            // every remaining waypoint.
            remaining.addAll(points(leg.optJSONArray("pathToWaypoint")));
            JSONObject location = leg.optJSONObject("location");
            // The waypoint's type uses the same index rule, so an unknown type gives 0; a missing
            // distance or eta stays null.
            waypoints.add(TripWaypoint.create(terminal(location), leg.optString("tripId", null),
                    indexOf(WAYPOINT_TYPES, leg.optString("waypointType")), meters,
                    leg.has("eta") ? millis(leg.getString("eta")) : null));
        }
        remainingWaypoints = Collections.unmodifiableList(waypoints);
        // When no leg carries any path points, the remaining route falls back to the active
        // route's points.
        remainingRoute = Route.builder().setWaypoints(remaining.isEmpty() ? route : remaining).build();
        // A first leg of 1200 m gives 1200 even if remainingDistanceMeters is 5000; a first leg
        // with no distance, or no legs, gives 5000, or null if that field is also absent.
        activeRouteRemainingDistanceMeters = firstLegMeters != null ? firstLegMeters : remainingDistanceMeters;
    }

    /** Reads a trip resource; a body without a trip name is refused. */
    public static TripInfo2 parse(String json) throws JSONException {
        // Malformed JSON text also throws JSONException, from the JSONObject constructor.
        return new TripInfo2(new JSONObject(json));
    }

    /**
     * A linear search; anything not found, including "", maps to index 0.
     */
    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) if (names[i].equals(name)) return i;
        return 0;
    }

    /**
     * Instant.parse throws DateTimeParseException on an unreadable timestamp, which is not a
     * JSONException and so leaves parse unchanged.
     */
    private static long millis(String timestamp) {
        return Instant.parse(timestamp).toEpochMilli();
    }

    /**
     * Both coordinates are required; if either is missing, getDouble throws.
     */
    private static LatLng latLng(JSONObject point) throws JSONException {
        return new LatLng(point.getDouble("latitude"), point.getDouble("longitude"));
    }

    /**
     * A null array gives an empty list, never null.
     */
    private static List<LatLng> points(JSONArray array) throws JSONException {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) points.add(latLng(array.getJSONObject(i)));
        return points;
    }

    /**
     * Null for a missing location or one without a "point" object; only the point's coordinates
     * are kept.
     */
    private static TerminalLocation terminal(JSONObject location) throws JSONException {
        if (location == null || location.optJSONObject("point") == null) return null;
        return TerminalLocation.builder(latLng(location.getJSONObject("point"))).build();
    }

    /**
     * Returns the same value as getCurrentTripStatus.
     */
    @Deprecated
    @Override
    public int getTripStatus() {
        return status;
    }

    @Override
    public int getCurrentTripType() {
        return type;
    }

    @Override
    public int getCurrentTripStatus() {
        return status;
    }

    @Override
    public String getTripName() {
        return tripName;
    }

    @Override
    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * Returns the same value as getCurrentTripType.
     */
    @Deprecated
    @Override
    public int getTripType() {
        return type;
    }

    @Override
    public VehicleLocation getVehicleLocation() {
        return vehicleLocation;
    }

    @Override
    public Route getTripActiveRoute() {
        return activeRoute;
    }

    @Override
    public Integer getActiveRouteRemainingDistanceMeters() {
        return activeRouteRemainingDistanceMeters;
    }

    @Override
    public Route getTripRemainingRoute() {
        return remainingRoute;
    }

    @Override
    public Integer getTripRemainingRouteDistanceMeters() {
        return remainingDistanceMeters;
    }

    @Override
    public TrafficData getTripActiveRouteTraffic() {
        // Always null, since the parsed resource carries no traffic; callers must draw from the
        // route points instead.
        return null;
    }

    @Override
    public TrafficData getTripRemainingRouteTraffic() {
        // Also always null, for the same reason as the active-route traffic.
        return null;
    }

    @Override
    public TripWaypoint getNextWaypoint() {
        // The first remaining waypoint, in the JSON's order, is taken as the next one; null when
        // there are none.
        return remainingWaypoints.isEmpty() ? null : remainingWaypoints.get(0);
    }

    @Override
    public Long getDropoffTimeMillis() {
        return dropoffTimeMillis;
    }

    @Override
    public TerminalLocation getPickupPoint() {
        return pickupPoint;
    }

    @Override
    public TerminalLocation getDropoffPoint() {
        return dropoffPoint;
    }

    @Override
    public Long getPickupTimeMillis() {
        return pickupTimeMillis;
    }

    @Override
    public Integer getNumberOfPassengers() {
        return numberOfPassengers;
    }

    @Override
    public List<TerminalLocation> getIntermediateDestinations() {
        return intermediateDestinations;
    }

    @Override
    public Integer getIntermediateDestinationIndex() {
        return intermediateDestinationIndex;
    }

    @Override
    public List<TripWaypoint> getRemainingWaypoints() {
        return remainingWaypoints;
    }

    @Override
    public TripWaypoint getNextTripWaypoint() {
        // Answers the same as getNextWaypoint.
        return getNextWaypoint();
    }
}
