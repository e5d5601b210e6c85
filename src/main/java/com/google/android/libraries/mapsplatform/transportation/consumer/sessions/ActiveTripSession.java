/*
 * Holds the map state for one active trip as a set of MutableLiveData values (pickup, dropoff,
 * intermediate and vehicle markers plus the active and remaining route polylines) that the map
 * layer observes or reads. Each value is seeded in the constructor with an empty object tagged by
 * its kind. Every later change copies the current value into its builder, modifies it and calls
 * setValue with the rebuilt object. A LiveTripSource supplies live data: its marker stream feeds
 * the vehicle marker and its polyline stream feeds the active route. onStart and onStop register
 * and unregister the trip callback and start or stop the source, while addMarker, addPolyline and
 * setTrafficStyle restyle single values.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.LiveTripSource;
import com.google.android.gms.internal.transportation_consumer.zzfu;
import com.google.android.gms.internal.transportation_consumer.zzfv;
import com.google.android.gms.internal.transportation_consumer.zzfw;
import com.google.android.gms.internal.transportation_consumer.zzfz;
import com.google.android.gms.internal.transportation_consumer.zzga;
import com.google.android.gms.internal.transportation_consumer.zzgb;
import com.google.android.gms.internal.transportation_consumer.zzgc;
import com.google.android.gms.internal.transportation_consumer.zzgd;
import com.google.android.gms.internal.transportation_consumer.zzge;
import com.google.android.gms.internal.transportation_consumer.zzhf;
import com.google.android.gms.internal.transportation_consumer.zzwl;
import com.google.android.gms.internal.transportation_consumer.TripInfo2;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A {@link JourneySharingSession} that contains trip changing information. */
public final class ActiveTripSession extends JourneySharingSession {

  /**
   * Supplies trip data, marker updates and polyline updates; started in onStart and stopped in
   * onStop.
   */
  private final LiveTripSource liveTripSource;
  /**
   * Each LiveData field below gets a kind-tagged starting value in the constructor; the rest of
   * the class reads them with getValue and skips its work when that returns null.
   */
  private final MutableLiveData<zzge> pickupPoint;
  private final MutableLiveData<zzge> dropoffPoint;
  private final MutableLiveData<zzfw> intermediatePoint;
  private final MutableLiveData<zzge> vehicleMarker;
  private final MutableLiveData<zzgb> activeRoute;
  private final MutableLiveData<zzgb> remainingRoute;
  /**
   * Created once, so onStop unregisters the very instance that onStart registered.
   */
  private final TripModelCallback tripCallback;
  /**
   * Null until setTripInfo is called; fetchData returns it as is, which the language allows
   * because TripInfo2 is used where a TripInfo is returned.
   */
  private TripInfo2 tripInfo;

  public ActiveTripSession(TripModel tripModel, zzhf sessionConfig) {
    super(tripModel, sessionConfig);

    // The source gets a Handler bound to the main Looper, and LiveData dispatches the observers
    // added below on the main thread, which is where setValue must be called.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    liveTripSource = new LiveTripSource(mainHandler);
    // Pickup, dropoff and vehicle share the zzge type and differ only in their zzgd tag; the
    // intermediate point uses zzfw, and the two routes use zzgb tagged with a zzga value.
    zzgc pickupBuilder = zzge.zze();
    pickupBuilder.zza(zzgd.TRIP_PICKUP_POINT);
    pickupPoint = new MutableLiveData<>(pickupBuilder.zze());
    zzgc dropoffBuilder = zzge.zze();
    dropoffBuilder.zza(zzgd.TRIP_DROPOFF_POINT);
    dropoffPoint = new MutableLiveData<>(dropoffBuilder.zze());
    zzfv intermediateBuilder = zzfw.zzg();
    intermediateBuilder.zza(zzgd.TRIP_INTERMEDIATE_DESTINATION);
    intermediatePoint = new MutableLiveData<>(intermediateBuilder.zzf());
    zzgc vehicleBuilder = zzge.zze();
    vehicleBuilder.zza(zzgd.TRIP_VEHICLE);
    vehicleMarker = new MutableLiveData<>(vehicleBuilder.zze());
    zzfz activeBuilder = zzgb.zzg();
    activeBuilder.zza(zzga.ACTIVE_ROUTE);
    activeRoute = new MutableLiveData<>(activeBuilder.zzg());
    zzfz remainingBuilder = zzgb.zzg();
    remainingBuilder.zza(zzga.REMAINING_ROUTE);
    remainingRoute = new MutableLiveData<>(remainingBuilder.zzg());
    tripCallback = new SessionTripModelCallback(this);
    // observeForever has no lifecycle owner, so these observers stay attached for the life of the
    // session object, not only between onStart and onStop.
    liveTripSource
        .getMarkerUpdates()
        .observeForever(
            markerData -> {
              // Rebuilds from the current vehicle value rather than from a fresh builder, so this
              // update and addMarker both act on the one value held in vehicleMarker.
              zzge currentMarker = vehicleMarker.getValue();
              if (currentMarker != null) {
                zzgc markerBuilder = currentMarker.zzd();
                markerBuilder.zzb(markerData);
                vehicleMarker.setValue(markerBuilder.zze());
              }
            });
    // Only activeRoute follows live polyline updates; remainingRoute changes only through
    // addPolyline and setTrafficStyle.
    liveTripSource
        .getPolylineUpdates()
        .observeForever(
            polylineData -> {
              zzgb currentPolyline = activeRoute.getValue();
              if (currentPolyline != null) {
                zzfz polylineBuilder = currentPolyline.zzf();
                polylineBuilder.zzb(polylineData.zzb());
                polylineBuilder.zzc(polylineData.zzc());
                activeRoute.setValue(polylineBuilder.zzg());
              }
            });
  }

  public final void setTripInfo(TripInfo2 tripInfo) {
    this.tripInfo = tripInfo;
  }

  @Override
  public final TripInfo fetchData() {
    return tripInfo;
  }

  @Override
  public final TripModel fetchTripModel() {
    return tripModel;
  }

  /**
   * Derives the ID on each call by parsing the model's trip name with TripName, rather than
   * storing it.
   */
  @Override
  public final String fetchTripId() {
    return TripName.create(tripModel.getTripName()).getTripId();
  }

  /**
   * Refreshes the model before registering the callback and starting the source; onStop undoes the
   * last two steps and has no step matching refresh.
   */
  @Override
  public final void onStart() {
    tripModel.refresh();
    tripModel.registerTripCallback(tripCallback);
    liveTripSource.start();
  }

  @Override
  public final void onStop() {
    tripModel.unregisterTripCallback(tripCallback);
    liveTripSource.stop();
  }

  @Override
  public final String getSessionId() {
    return sessionId;
  }

  /** Returns the marker locations for the driver, dropoff and pickup points. */
  @Override
  public final zzwl<zzge> getStopLocations() {
    // Reads current values only and returns vehicle, pickup and dropoff in that order, dropping
    // any that are null, so the list holds zero to three entries.
    final zzge vehicleMarkerLocation = vehicleMarker.getValue();
    final zzge pickupMarkerLocation = pickupPoint.getValue();
    final zzge dropoffMarkerLocation = dropoffPoint.getValue();

    final List<zzge> builder = new ArrayList<>();
    if (vehicleMarkerLocation != null) {
      builder.add(vehicleMarkerLocation);
    }
    if (pickupMarkerLocation != null) {
      builder.add(pickupMarkerLocation);
    }
    if (dropoffMarkerLocation != null) {
      builder.add(dropoffMarkerLocation);
    }

    return zzwl.zzo(builder);
  }

  /** Returns the active and remaining route polylines. */
  @Override
  public final zzwl<zzgb> getWaypoints() {

    // Lists the active route first, then the remaining one; getTrafficSegments lists the same two
    // LiveData in the opposite order, so callers must not rely on a shared index.
    final zzgb activePolyline = activeRoute.getValue();
    final zzgb remainingPolyline = remainingRoute.getValue();

    final List<zzgb> builder = new ArrayList<>();
    if (activePolyline != null) {
      builder.add(activePolyline);
    }
    if (remainingPolyline != null) {
      builder.add(remainingPolyline);
    }
    return zzwl.zzo(builder);
  }

  /** Gets all remaining intermediate destinations that is part of the trip. */
  @Override
  public final zzwl<zzfw> getRemainingWaypoints() {
    // There is at most one intermediate value, so the result has one entry, or is whatever
    // zzwl.zzh() returns when the value is null.
    zzfw intermediateMarkersObject = intermediatePoint.getValue();
    return intermediateMarkersObject == null
        ? zzwl.zzh()
        : zzwl.zzo(Collections.singletonList(intermediateMarkersObject));
  }

  /** Returns the current value of the trip data. */
  @Override
  public final zzfu getTripStatus() {
    // Returns the current value only; getTripLiveData gives the same LiveData for observing
    // changes.
    return liveTripSource.getTripData().getValue();
  }

  /** Returns the live data of the vehicle, pickup and dropoff markers. */
  @Override
  public final zzwl<MutableLiveData<zzge>> getPickupLocations() {
    // Returns the LiveData holders themselves, so callers can observe them, and any setValue call
    // a caller makes changes this session's state.
    return zzwl.zzo(Arrays.asList(vehicleMarker, pickupPoint, dropoffPoint));
  }

  /** Returns the live data of the intermediate destinations. */
  @Override
  public final zzwl<MutableLiveData<zzfw>> getDropoffLocations() {
    return zzwl.zzo(Collections.singletonList(intermediatePoint));
  }

  /** Returns the live data of the remaining and active routes. */
  @Override
  public final zzwl<MutableLiveData<zzgb>> getTrafficSegments() {
    return zzwl.zzo(Arrays.asList(remainingRoute, activeRoute));
  }

  @Override
  public final MutableLiveData<zzfu> getTripLiveData() {
    return liveTripSource.getTripData();
  }

  @Override
  public final LiveData<List<zzgb>> getPolylineLiveData() {
    return liveTripSource.getPolylineData();
  }

  /**
   * The case numbers follow the declaration order of zzgd, so reordering its constants would send
   * styles to the wrong marker; ordinals with no case reach default and are ignored.
   */
  @Override
  public final void addMarker(zzgd markerKind, MarkerOptions markerStyleOptions) {
    // By ordinal: pickup point, dropoff point, intermediate destinations, vehicle.
    switch (markerKind.ordinal()) {
      // Each case copies the current value into its builder, sets the style options and stores the
      // rebuilt object; if the current value is null, the field is left unchanged.
      case 2:
        zzfw currentIntermediate = intermediatePoint.getValue();
        if (currentIntermediate != null) {
          zzfv intermediateBuilder = currentIntermediate.zze();
          intermediateBuilder.zzd(markerStyleOptions);
          intermediatePoint.setValue(intermediateBuilder.zzf());
        }
        return;
      case 0:
        zzge currentPickup = pickupPoint.getValue();
        if (currentPickup != null) {
          zzgc pickupBuilder = currentPickup.zzd();
          pickupBuilder.zzc(markerStyleOptions);
          pickupPoint.setValue(pickupBuilder.zze());
        }
        return;
      case 1:
        zzge currentDropoff = dropoffPoint.getValue();
        if (currentDropoff != null) {
          zzgc dropoffBuilder = currentDropoff.zzd();
          dropoffBuilder.zzc(markerStyleOptions);
          dropoffPoint.setValue(dropoffBuilder.zze());
        }
        return;
      case 3:
        zzge currentVehicle = vehicleMarker.getValue();
        if (currentVehicle != null) {
          zzgc vehicleBuilder = currentVehicle.zzd();
          vehicleBuilder.zzc(markerStyleOptions);
          vehicleMarker.setValue(vehicleBuilder.zze());
        }
        return;
      default: // Don't support other marker types.
    }
  }

  /**
   * As in addMarker, the cases depend on the constant order of zzga; the style options go to zze
   * on the route builder.
   */
  @Override
  public final void addPolyline(zzga polylineKind, PolylineOptions polylineStyleOptions) {
    // By ordinal: active route, remaining route.
    switch (polylineKind.ordinal()) {
      case 1:
        zzgb remainingPolyline = remainingRoute.getValue();
        if (remainingPolyline != null) {
          zzfz remainingBuilder = remainingPolyline.zzf();
          remainingBuilder.zze(polylineStyleOptions);
          remainingRoute.setValue(remainingBuilder.zzg());
        }
        return;
      case 0:
        zzgb activePolyline = activeRoute.getValue();
        if (activePolyline != null) {
          zzfz activeBuilder = activePolyline.zzf();
          activeBuilder.zze(polylineStyleOptions);
          activeRoute.setValue(activeBuilder.zzg());
        }
        return;
      default: // Don't support other polyline types.
    }
  }

  /**
   * A null trafficStyle is skipped rather than stored, so the route keeps whatever value it held
   * before.
   */
  @Override
  public final void setTrafficStyle(zzga polylineKind, TrafficStyle trafficStyle) {
    // By ordinal: active route, remaining route.
    switch (polylineKind.ordinal()) {
      case 1:
        zzgb remainingPolyline = remainingRoute.getValue();
        if (remainingPolyline != null && trafficStyle != null) {
          zzfz remainingBuilder = remainingPolyline.zzf();
          remainingBuilder.zzd(trafficStyle);
          remainingRoute.setValue(remainingBuilder.zzg());
        }
        return;
      case 0:
        zzgb activePolyline = activeRoute.getValue();
        if (activePolyline != null && trafficStyle != null) {
          zzfz activeBuilder = activePolyline.zzf();
          activeBuilder.zzd(trafficStyle);
          activeRoute.setValue(activeBuilder.zzg());
        }
        return;
      default: // Don't support other polyline types.
    }
  }

  /**
   * Calls the inherited start() rather than onStart directly.
   */
  @Override
  public final void refresh() {
    start();
  }

  /**
   * Exposes the source behind the trip, marker and polyline data, for callers that need its
   * streams directly.
   */
  public final LiveTripSource getLiveTripSource() {
    return liveTripSource;
  }

  public final MutableLiveData<zzge> getPickupPoint() {
    return pickupPoint;
  }

  public final MutableLiveData<zzge> getDropoffPoint() {
    return dropoffPoint;
  }

  public final MutableLiveData<zzfw> getIntermediatePoint() {
    return intermediatePoint;
  }

  public final MutableLiveData<zzgb> getRemainingRoute() {
    return remainingRoute;
  }
}
