/*
 * A concrete trip value, the class that zzcn instantiates on building: it adds nothing to zzco but
 * a package-private constructor that hands each field on unchanged.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

/** The trip value that {@link zzcn} builds: {@link zzco} with its fields as given. */
final class zzcw extends zzco {
    /**
     * The twenty-six arguments reach zzco in exactly the order received, with nothing checked, so
     * nulls pass straight through; as neighbours often share a type (four ints, six zzast
     * versions), swapping two would still compile yet store one field under another's getter.
     */
    zzcw(String tripName, int tripStatus, int currentTripStatus, int tripType, int currentTripType, TerminalLocation pickupPoint, Long pickupTimeMillis, TerminalLocation dropoffPoint, Long dropoffTimeMillis, List remainingWaypoints, String vehicleId, Integer numberOfPassengers, Integer intermediateDestinationIndex, zzast waypointsVersion, zzast waypointsRouteVersion, zzfe routeSegment, zzafe remainingDistance, zzast segmentVersion, TripWaypoint segmentEndPoint, TrafficData traffic, zzast trafficVersion, zzast eta, zzwg intermediateDestinations, zzast destinationsVersion, zzfg vehicleLocation, zzcl durationToNextWaypoint) {
        super(tripName, tripStatus, currentTripStatus, tripType, currentTripType, pickupPoint, pickupTimeMillis, dropoffPoint, dropoffTimeMillis, remainingWaypoints, vehicleId, numberOfPassengers, intermediateDestinationIndex, waypointsVersion, waypointsRouteVersion, routeSegment, remainingDistance, segmentVersion, segmentEndPoint, traffic, trafficVersion, eta, intermediateDestinations, destinationsVersion, vehicleLocation, durationToNextWaypoint);
    }
}
