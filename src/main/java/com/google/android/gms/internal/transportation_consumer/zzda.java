package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

import java.util.List;

/**
 * A trip as the trip service's polling keeps it (with its value {@link zzco} and builder
 * {@link zzcn}): the trip's name, statuses and types, its stops, and the versions of the route
 * parts it was last told.
 */
public abstract class zzda extends TripInfo {
    public abstract String getTripName();

    public abstract int getTripStatus();

    public abstract int getCurrentTripStatus();

    public abstract int getTripType();

    public abstract int getCurrentTripType();

    public abstract TerminalLocation getPickupPoint();

    public abstract Long getPickupTimeMillis();

    public abstract TerminalLocation getDropoffPoint();

    public abstract Long getDropoffTimeMillis();

    public abstract List<TripWaypoint> getRemainingWaypoints();

    public abstract String getVehicleId();

    public abstract Integer getNumberOfPassengers();

    public abstract Integer getIntermediateDestinationIndex();

    public abstract List getIntermediateDestinations();

    public abstract zzast zza();

    public abstract zzast zzb();

    public abstract zzfe zzc();

    public abstract zzafe zzd();

    public abstract zzast zze();

    public abstract TripWaypoint zzf();

    public abstract TrafficData zzg();

    public abstract zzast zzh();

    public abstract zzast zzi();

    public abstract zzwg zzj_3();

    public abstract zzast zzk();

    public abstract zzfg zzl();

    public abstract zzcl zzm();

    /** A builder preset with this trip's fields. */
    public abstract zzcz zzn();

    /*
     * The polled trip as a TripInfo: the next stop and the traffic it keeps; the route, its
     * distances and the vehicle's location are parts its value does not carry (zzfe, zzafe and
     * zzfg hold nothing), so they read as not known.
     */
    @Override
    public TripWaypoint getNextWaypoint() {
        return zzf();
    }

    @Override
    public TripWaypoint getNextTripWaypoint() {
        return zzf();
    }

    @Override
    public TrafficData getTripActiveRouteTraffic() {
        return zzg();
    }

    @Override
    public TrafficData getTripRemainingRouteTraffic() {
        return null;
    }

    @Override
    public VehicleLocation getVehicleLocation() {
        return null;
    }

    @Override
    public Route getTripActiveRoute() {
        return null;
    }

    @Override
    public Route getTripRemainingRoute() {
        return null;
    }

    @Override
    public Integer getActiveRouteRemainingDistanceMeters() {
        return null;
    }

    @Override
    public Integer getTripRemainingRouteDistanceMeters() {
        return null;
    }
}
