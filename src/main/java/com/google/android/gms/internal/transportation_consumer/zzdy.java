/*
 * Observer for one callback that compares each incoming trip against the previous one held in zze.
 * For each tracked value that differs by Objects.equals, it calls the matching callback method
 * and, for most values, a zzhf method with the trip name. onTripUpdated runs on every non-null
 * update, and only then is zze replaced. Errors are reported with the last trip and the time since
 * the observer's zza timestamp.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripUpdateError;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

import java.util.List;
import java.util.Objects;

/**
 * Forwards trip updates to a callback, notifying each listener method only when the value it
 * reports has changed since the previous update.
 */
public final class zzdy extends zzcd {
  /**
   * Empty trip template; each observer copies it and sets only the trip name.
   */
  private static final zzda zzb =
      zzcy.zzb(zzaym.zzax()).zzA();
  /**
   * Previous trip. It starts as the name-only template, so the first real update fires every
   * listener whose value differs from the template's.
   */
  private zzda zze;
  private final TripModelCallback zzc;
  private final zzhf zzd;

  public zzdy(
        String tripName,
        TripModelCallback tripCallback,
        zzhf tripStore) {
    zzcz builder = zzb.zzn();
    builder.zza(tripName);
    zze = builder.zzA();

    // Throws NullPointerException here, at registration, rather than on the first update.
    this.zzc = (TripModelCallback)Objects.requireNonNull(tripCallback);
    this.zzd = tripStore;
  }

  /**
   * Objects.equals treats two nulls as equal, so the notifier runs only on a real change; a value
   * going from 1000L to null calls it with null.
   */
  private static void zzu(Object current, Object previous, zzdx notifier) {
    if (!Objects.equals(current, previous)) {
      notifier.zza(current);
    }
  }

  @Override
  public final void zza(Object tripValue) {
    zzda trip = (zzda) tripValue;
    // A null update is ignored, and zze is kept.
    if (trip == null) {
      return;
    }

    // Whole-trip comparison: any change at all calls zzc.zza and zzd.zzc.
    zzu(
        trip,
        zze,
        (value) -> {
          zzc.zza(trip);

          zzd.zzc(trip.getTripName());
        });

    // The trigger is a change in zza(); the value sent is getRemainingWaypoints, with null
    // replaced by zzwg.zzj().
    zzu(
        trip.zza(),
        zze.zza(),
        (value) -> {
          List remainingWaypoints = trip.getRemainingWaypoints();
          if (remainingWaypoints == null) {
            remainingWaypoints = zzwg.zzj();
          }

          zzc.onTripRemainingWaypointsUpdated(trip, remainingWaypoints);

          zzd.zzm(trip.getTripName());
        });

    zzu(
        trip.getTripActiveRoute(),
        zze.getTripActiveRoute(),
        (value) -> {
          zzc.onTripActiveRouteUpdated(trip, (Route) value);

          zzd.zzk(trip.getTripName());
        });

    // Triggered by a change in zzk(), but sends zzj_3(), with null replaced by zzwg.zzj().
    zzu(
        trip.zzk(),
        zze.zzk(),
        (value) -> {
          zzwg destinations = trip.zzj_3();
          if (destinations == null) {
            destinations = zzwg.zzj();
          }

          zzc.onTripIntermediateDestinationsUpdated(trip, destinations);

          zzd.zzn(trip.getTripName());
        });

    // Both status checks call zzd.zzd, so it runs twice when both values change in one update.
    zzu(
        trip.getTripStatus(),
        zze.getTripStatus(),
        (value) -> {
          // Reads the status from the trip rather than from the boxed value passed in.
          int tripStatus = trip.getTripStatus();
          zzc.onTripStatusUpdated(trip, tripStatus);

          zzd.zzd(trip.getTripName());
        });

    zzu(
        trip.getCurrentTripStatus(),
        zze.getCurrentTripStatus(),
        (value) -> {
          int currentTripStatus = trip.getCurrentTripStatus();
          zzc.onTripStatusUpdate(trip, currentTripStatus);

          zzd.zzd(trip.getTripName());
        });

    zzu(
        trip.zzl(),
        zze.zzl(),
        (value) -> {
          zzc.onTripVehicleLocationUpdated(trip, (VehicleLocation) value);

          zzd.zze(trip.getTripName());
        });

    zzu(
        trip.getPickupPoint(),
        zze.getPickupPoint(),
        (value) -> {
          zzc.onTripPickupLocationUpdated(trip, (TerminalLocation) value);

          zzd.zzg(trip.getTripName());
        });

    zzu(
        trip.getPickupTimeMillis(),
        zze.getPickupTimeMillis(),
        (value) -> {
          zzc.onTripPickupTimeUpdated(trip, (Long) value);

          zzd.zzh(trip.getTripName());
        });

    zzu(
        trip.getDropoffPoint(),
        zze.getDropoffPoint(),
        (value) -> {
          zzc.onTripDropoffLocationUpdated(trip, (TerminalLocation) value);

          zzd.zzf(trip.getTripName());
        });

    zzu(
        trip.getDropoffTimeMillis(),
        zze.getDropoffTimeMillis(),
        (value) -> {
          zzc.onTripDropoffTimeUpdated(trip, (Long) value);

          zzd.zzj(trip.getTripName());
        });

    zzu(
        trip.zzi(),
        zze.zzi(),
        (value) -> {
          zzast eta = (zzast) value;
          List waypoints = trip.getRemainingWaypoints();
          // The ETA callback fires only when the remaining waypoints have a first entry. Otherwise the change is
          // dropped, though zze still advances below.
          TripWaypoint destination =
              waypoints == null || waypoints.isEmpty()
                  ? null : (TripWaypoint) waypoints.get(0);
          // The ETA reaches the callback converted by zzatk.zza, or as null when the new value is
          // null.
          if (destination != null) {
            zzc.onTripETAToNextWaypointUpdated(trip, eta == null ?
                null : zzatk.zza(eta));

            zzd.zzi(trip.getTripName());
          }
        });

    zzu(
        trip.getActiveRouteRemainingDistanceMeters(),
        zze.getActiveRouteRemainingDistanceMeters(),
        (value) -> {
          zzc.onTripActiveRouteRemainingDistanceUpdated(trip, (Integer) value);

          zzd.zzl(trip.getTripName());
        });

    // The traffic and remaining-route listeners below call no zzhf method.
    zzu(
        trip.getTripActiveRouteTraffic(),
        zze.getTripActiveRouteTraffic(),
        (value) ->  zzc.onTripActiveRouteTrafficUpdated(trip, (TrafficData) value));

    zzu(
        trip.getTripRemainingRouteTraffic(),
        zze.getTripRemainingRouteTraffic(),
        (value) -> zzc.onTripRemainingRouteTrafficUpdated(trip, (TrafficData) value));

    zzu(
        trip.getTripRemainingRouteDistanceMeters(),
        zze.getTripRemainingRouteDistanceMeters(),
        (value) -> zzc.onTripRemainingRouteDistanceUpdated(trip, (Integer) value)
    );

    zzu(
        trip.getTripRemainingRoute(),
        zze.getTripRemainingRoute(),
        (value) -> zzc.onTripRemainingRouteUpdated(trip, (Route) value)
    );

    // Runs even when nothing above changed.
    zzc.onTripUpdated(trip);

    // Set only after every comparison, so all of them use the same previous trip; if a callback
    // throws, zze keeps the older trip and the next update repeats the comparisons.
    this.zze = trip;
  }

  /**
   * Reports the last trip seen, which is the name-only template if none has arrived.
   * durationMillis is 0 while the inherited zza is 0, and otherwise now minus zza; for example,
   * zza 5000 read at 12000 gives 7000.
   */
  @Override
  public final void zzb(Exception t) {
    zzda lastTrip = this.zze;
    TripUpdateError.Builder errorBuilder = TripUpdateError.builder();

    long lastUpdate = this.zza;
    long durationMillis = lastUpdate != 0L ? SystemClock.elapsedRealtime() - lastUpdate : 0L;
    errorBuilder.setDurationMillis(durationMillis);
    this.zzc.onTripUpdateError(
        lastTrip, (errorBuilder.createFromException(t).build()));
  }
}
