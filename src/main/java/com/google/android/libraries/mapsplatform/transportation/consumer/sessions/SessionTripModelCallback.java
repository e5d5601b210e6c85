/*
 * Receives trip model updates and turns each one into a new value on one of the
 * ActiveTripSession's LiveData holders. Each location and route handler reads the holder's current
 * value, returns early if it is null, rebuilds the value through its own builder with the new data
 * and sets the result back, so a holder must be seeded before updates affect it. Remaining-route
 * data comes from two handlers: traffic updates set the path and speed intervals, while waypoint
 * updates set the path with empty intervals unless traffic is visible. Raw updates pass the
 * vehicle position, the matching waypoint and the active route to the live trip source, then store
 * the trip info.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.TripInfo2;
import com.google.android.gms.internal.transportation_consumer.zzfv;
import com.google.android.gms.internal.transportation_consumer.zzfw;
import com.google.android.gms.internal.transportation_consumer.zzfx;
import com.google.android.gms.internal.transportation_consumer.zzfy;
import com.google.android.gms.internal.transportation_consumer.zzfz;
import com.google.android.gms.internal.transportation_consumer.zzgb;
import com.google.android.gms.internal.transportation_consumer.zzgc;
import com.google.android.gms.internal.transportation_consumer.zzge;
import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.internal.transportation_consumer.zzwl;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

import java.util.List;

final class SessionTripModelCallback extends TripModelCallback {
    /**
     * The session whose LiveData holders every handler here reads and writes.
     */
    final ActiveTripSession session;

    public SessionTripModelCallback(ActiveTripSession session) {
        this.session = session;
    }

    @Override
    public final void onTripDropoffLocationUpdated(TripInfo info, TerminalLocation location) {
        zzge value = (zzge) session.getDropoffPoint().getValue();
        // With no existing dropoff value the update is dropped rather than starting a new value.
        if (value == null) return;
        ActiveTripSession activeSession = session;
        zzgc builder = value.zzd();
        zzfx markerBuilder = zzfy.zzc();
        // A null location passes a null LatLng to the marker builder instead of skipping the
        // update.
        LatLng latLng = location == null ? null : location.getLatLng();
        MutableLiveData liveData = activeSession.getDropoffPoint();
        markerBuilder.zza(latLng);
        builder.zzb(markerBuilder.zzd());
        // setValue replaces the whole value, and LiveData requires this call on the main thread.
        liveData.setValue(builder.zze());
    }

    @Override
    public final void onTripIntermediateDestinationsUpdated(TripInfo info, List<TerminalLocation> list) {
        zzfw value = (zzfw) session.getIntermediatePoint().getValue();
        if (value == null) return;
        ActiveTripSession activeSession = session;
        zzfv builder = value.zze();
        // A null list becomes an empty zzwl from zzwl.zzh; otherwise zzwl.zzo builds one from the
        // given list.
        zzwl locations = list == null ?
            zzwl.zzh() :
            zzwl.zzo(list);
        MutableLiveData liveData = activeSession.getIntermediatePoint();
        builder.zzc(locations);
        liveData.setValue(builder.zzf());
    }

    @Override
    public final void onTripPickupLocationUpdated(TripInfo info, TerminalLocation location) {
        zzge value = (zzge) session.getPickupPoint().getValue();
        // Same flow as the dropoff handler, applied to the pickup holder.
        if (value == null) return;
        ActiveTripSession activeSession = session;
        zzgc builder = value.zzd();
        zzfx markerBuilder = zzfy.zzc();
        LatLng latLng = location == null ? null : location.getLatLng();
        MutableLiveData liveData = activeSession.getPickupPoint();
        markerBuilder.zza(latLng);
        builder.zzb(markerBuilder.zzd());
        liveData.setValue(builder.zze());
    }

    @Override
    public final void onTripRemainingRouteTrafficUpdated(TripInfo info, TrafficData data) {
        zzgb value = (zzgb) session.getRemainingRoute().getValue();
        // A null traffic payload is ignored, which leaves the previous path and intervals in
        // place.
        if (data == null || value == null) return;

        ActiveTripSession activeSession = session;
        zzfz builder = value.zzf();
        // The traffic path and its speed intervals replace both route fields together.
        builder.zzb(data.getPath());
        builder.zzc(data.getSpeedReadingIntervals());
        zzgb metadata = builder.zzg();
        activeSession.getRemainingRoute().setValue(metadata);
    }

    @Override
    public final void onTripRemainingWaypointsUpdated(TripInfo info, List<TripWaypoint> list) {
        zzgb value = (zzgb) session.getRemainingRoute().getValue();
        if (value == null) return;

        // When traffic is shown, the route comes from the traffic updates instead.
        TrafficStyle style = value.zzd();
        if (style != null) {
            Boolean trafficVisibility = style.getTrafficVisibility();
            if (trafficVisibility != null && trafficVisibility.booleanValue()) return;
        }

        // Falls back to an empty path when info or its remaining route is null, which clears the
        // route value.
        zzwg waypoints = zzwg.zzj();
        if (info != null) {
            Route tripRemainingRoute = info.getTripRemainingRoute();
            if (tripRemainingRoute != null) {
                waypoints = zzwg.zzo(tripRemainingRoute.getWaypoints());
            }
        }

        ActiveTripSession activeSession = session;
        zzfz builder = value.zzf();
        builder.zzb(waypoints);
        // Speed intervals are emptied because this path carries no traffic readings.
        builder.zzc(zzwg.zzj());
        zzgb metadata = builder.zzg();
        activeSession.getRemainingRoute().setValue(metadata);
    }

    @Override
    public final void onTripRawUpdate(TripInfo2 tripInfo) {
        // tripInfo must be non-null, since its getters are called without a check.
        VehicleLocation vehicleLocation = tripInfo.getVehicleLocation();
        List<TripWaypoint> waypoints = tripInfo.getRemainingWaypoints();
        TripWaypoint waypoint = null;
        String tripId = TripName.create(tripInfo.getTripName()).getTripId();

        // Pick the first waypoint that belongs to this trip.
        if (waypoints != null && !waypoints.isEmpty()) {
            int size = waypoints.size();
            for (int i = 0; i < size; i++) {
                TripWaypoint candidate = waypoints.get(i);
                // Waypoints of other trips are skipped; for trip a and waypoints of trips b, a, a
                // the second one is chosen, and if none match the waypoint stays null; each
                // candidate's trip id must be non-null.
                if (candidate.getTripId().equals(tripId)) {
                    waypoint = candidate;
                    break;
                }
            }
        }

        ActiveTripSession activeSession = session;
        // The live trip source receives its single zzf update before setTripInfo stores the new
        // info.
        activeSession.getLiveTripSource().zzf(vehicleLocation, waypoint, tripInfo.getTripActiveRoute(), tripInfo.getTripActiveRouteTraffic());
        session.setTripInfo(tripInfo);
    }
}
