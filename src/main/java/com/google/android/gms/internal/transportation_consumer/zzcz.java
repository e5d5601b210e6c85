/*
 * Each setter returns the builder so calls chain, and zzA finishes it into a trip. zzcy starts
 * from zzcn, sets the name to "" and the four status and type ints to 0, then sets only versions,
 * through zzr, zzu, zzo and zzx.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

/** The builder of a {@link zzda} trip (which {@link zzcn} extends): one setter a field, in the value's order. */
public abstract class zzcz {
    /**
     * Called last, after the chained setters, to produce the trip value.
     */
    public abstract zzda zzA();

    public abstract zzcz zza(String tripName);

    /**
     * Statuses and types are primitive ints with no unset state, which is why zzcy writes 0 to all
     * four as the unknown default.
     */
    public abstract zzcz zzb(int tripStatus);

    public abstract zzcz zzc(int currentTripStatus);

    public abstract zzcz zzd(int tripType);

    public abstract zzcz zze(int currentTripType);

    public abstract zzcz zzf(TerminalLocation pickupPoint);

    /**
     * Times, counts and the destination index are boxed, so null can stand for absent, unlike the
     * ints above.
     */
    public abstract zzcz zzg(Long pickupTimeMillis);

    public abstract zzcz zzh(TerminalLocation dropoffPoint);

    public abstract zzcz zzi(Long dropoffTimeMillis);

    public abstract zzcz zzj(List remainingWaypoints);

    public abstract zzcz zzk(String vehicleId);

    public abstract zzcz zzl(Integer numberOfPassengers);

    public abstract zzcz zzm(Integer intermediateDestinationIndex);

    /**
     * All six zzast setters name their argument routeVersion, so only a setter's place in the
     * field order tells which version it stores; zzn is the fourteenth field, waypointsVersion.
     */
    public abstract zzcz zzn(zzast routeVersion);

    public abstract zzcz zzo(zzast routeVersion);

    public abstract zzcz zzp(zzfe routeSegment);

    public abstract zzcz zzq(zzafe distance);

    public abstract zzcz zzr(zzast routeVersion);

    public abstract zzcz zzs(TripWaypoint tripWaypoint);

    public abstract zzcz zzt(TrafficData trafficData);

    public abstract zzcz zzu(zzast routeVersion);

    public abstract zzcz zzv(zzast routeVersion);

    public abstract zzcz zzw(List intermediateDestinations);

    public abstract zzcz zzx(zzast routeVersion);

    public abstract zzcz zzy(zzfg vehicleLocation);

    public abstract zzcz zzz(zzcl durationToNextWaypoint);
}
