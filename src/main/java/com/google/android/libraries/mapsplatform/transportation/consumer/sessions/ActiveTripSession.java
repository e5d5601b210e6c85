package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.LiveTripSource;
import com.google.android.gms.internal.transportation_consumer.CameraState;
import com.google.android.gms.internal.transportation_consumer.ImmutableSet;
import com.google.android.gms.internal.transportation_consumer.ImmutableSetBuilder;
import com.google.android.gms.internal.transportation_consumer.MarkerKind;
import com.google.android.gms.internal.transportation_consumer.MarkerListMetadata;
import com.google.android.gms.internal.transportation_consumer.MarkerListMetadataBuilder;
import com.google.android.gms.internal.transportation_consumer.PolylineKind;
import com.google.android.gms.internal.transportation_consumer.PolylineMetadata;
import com.google.android.gms.internal.transportation_consumer.PolylineMetadataBuilder;
import com.google.android.gms.internal.transportation_consumer.SessionConfig;
import com.google.android.gms.internal.transportation_consumer.StyledMarkerMetadata;
import com.google.android.gms.internal.transportation_consumer.StyledMarkerMetadataBuilder;
import com.google.android.gms.internal.transportation_consumer.TripInfo2;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.List;

/** A {@link JourneySharingSession} that contains trip changing information. */
public final class ActiveTripSession extends JourneySharingSession {

  /**
   * Source of live vehicle marker, active route polyline and trip data; its updates are posted
   * through a main-looper handler, and it runs only between onStart and onStop.
   */
  private final LiveTripSource liveTripSource;
  private final MutableLiveData<StyledMarkerMetadata> pickupPoint;
  private final MutableLiveData<StyledMarkerMetadata> dropoffPoint;
  private final MutableLiveData<MarkerListMetadata> intermediatePoint;
  private final MutableLiveData<StyledMarkerMetadata> vehicleMarker;
  private final MutableLiveData<PolylineMetadata> activeRoute;
  private final MutableLiveData<PolylineMetadata> remainingRoute;
  private final TripModelCallback tripCallback;
  private TripInfo2 tripInfo;

  public ActiveTripSession(TripModel tripModel, SessionConfig sessionConfig) {
    super(tripModel, sessionConfig);

    // LiveData setValue must run on the main thread, so the live source is given a main-looper
    // handler for its updates.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    liveTripSource = new LiveTripSource(mainHandler);
    // Every LiveData starts with a non-null value carrying only its kind, so the later getValue()
    // null checks pass and style or position updates have a base to copy from.
    StyledMarkerMetadataBuilder pickupBuilder = StyledMarkerMetadata.newBuilder();
    pickupBuilder.setMarkerKind(MarkerKind.TRIP_PICKUP_POINT);
    pickupPoint = new MutableLiveData<>(pickupBuilder.build());
    StyledMarkerMetadataBuilder dropoffBuilder = StyledMarkerMetadata.newBuilder();
    dropoffBuilder.setMarkerKind(MarkerKind.TRIP_DROPOFF_POINT);
    dropoffPoint = new MutableLiveData<>(dropoffBuilder.build());
    MarkerListMetadataBuilder intermediateBuilder = MarkerListMetadata.newBuilder();
    intermediateBuilder.setMarkerKind(MarkerKind.TRIP_INTERMEDIATE_DESTINATION);
    intermediatePoint = new MutableLiveData<>(intermediateBuilder.build());
    StyledMarkerMetadataBuilder vehicleBuilder = StyledMarkerMetadata.newBuilder();
    vehicleBuilder.setMarkerKind(MarkerKind.TRIP_VEHICLE);
    vehicleMarker = new MutableLiveData<>(vehicleBuilder.build());
    PolylineMetadataBuilder activeBuilder = PolylineMetadata.newBuilder();
    activeBuilder.setPolylineKind(PolylineKind.ACTIVE_ROUTE);
    activeRoute = new MutableLiveData<>(activeBuilder.build());
    PolylineMetadataBuilder remainingBuilder = PolylineMetadata.newBuilder();
    remainingBuilder.setPolylineKind(PolylineKind.REMAINING_ROUTE);
    remainingRoute = new MutableLiveData<>(remainingBuilder.build());
    tripCallback = new SessionTripModelCallback(this);
    // observeForever has no lifecycle owner, so these observers stay attached for the whole life
    // of the session; onStop halts the source but does not remove them.
    liveTripSource
        .getMarkerUpdates()
        .observeForever(
            markerData -> {
              // Only the marker position data is replaced; the kind and any style options set
              // earlier through addMarker are kept by copying the current value.
              StyledMarkerMetadata currentMarker = vehicleMarker.getValue();
              if (currentMarker != null) {
                StyledMarkerMetadataBuilder markerBuilder = currentMarker.toBuilder();
                markerBuilder.setMarkerMetadata(markerData);
                vehicleMarker.setValue(markerBuilder.build());
              }
            });
    liveTripSource
        .getPolylineUpdates()
        .observeForever(
            polylineData -> {
              // Only the points and speed intervals are replaced, so style options and traffic
              // style set earlier on the active route survive each update.
              PolylineMetadata currentPolyline = activeRoute.getValue();
              if (currentPolyline != null) {
                PolylineMetadataBuilder polylineBuilder = currentPolyline.toBuilder();
                polylineBuilder.setLatLngs(polylineData.getLatLngs());
                polylineBuilder.setSpeedReadingIntervals(polylineData.getSpeedReadingIntervals());
                activeRoute.setValue(polylineBuilder.build());
              }
            });
  }

  /**
   * May be called before onStart; until it is, fetchData returns null.
   */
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

  @Override
  public final String fetchTripId() {
    // Builds the id from the full trip name held by the model; this fails if the model's name does
    // not parse as a trip name.
    return TripName.create(tripModel.getTripName()).getTripId();
  }

  @Override
  public final void onStart() {
    // Refreshes before registering the callback, then starts the live source so marker and route
    // updates begin flowing.
    tripModel.refresh();
    tripModel.registerTripCallback(tripCallback);
    liveTripSource.start();
  }

  @Override
  public final void onStop() {
    // Mirrors onStart in reverse: the callback is detached first so no trip updates arrive after
    // the live source stops.
    tripModel.unregisterTripCallback(tripCallback);
    liveTripSource.stop();
  }

  @Override
  public final String getSessionId() {
    return sessionId;
  }

  /** Returns the marker locations for the driver, dropoff and pickup points. */
  @Override
  public final ImmutableSet<StyledMarkerMetadata> getStopLocations() {
    // Each returned set holds only the non-null current values; with the constructor defaults none
    // of these is null, so all three are present.
    final StyledMarkerMetadata vehicleMarkerLocation = vehicleMarker.getValue();
    final StyledMarkerMetadata pickupMarkerLocation = pickupPoint.getValue();
    final StyledMarkerMetadata dropoffMarkerLocation = dropoffPoint.getValue();

    final ImmutableSetBuilder<StyledMarkerMetadata> builder = new ImmutableSetBuilder<>();
    if (vehicleMarkerLocation != null) {
      builder.add(vehicleMarkerLocation);
    }
    if (pickupMarkerLocation != null) {
      builder.add(pickupMarkerLocation);
    }
    if (dropoffMarkerLocation != null) {
      builder.add(dropoffMarkerLocation);
    }

    return builder.build();
  }

  /** Returns the active and remaining route polylines. */
  @Override
  public final ImmutableSet<PolylineMetadata> getWaypoints() {

    final PolylineMetadata activePolyline = activeRoute.getValue();
    final PolylineMetadata remainingPolyline = remainingRoute.getValue();

    final ImmutableSetBuilder<PolylineMetadata> builder = new ImmutableSetBuilder<>();
    if (activePolyline != null) {
      builder.add(activePolyline);
    }
    if (remainingPolyline != null) {
      builder.add(remainingPolyline);
    }
    return builder.build();
  }

  /** Gets all remaining intermediate destinations that is part of the trip. */
  @Override
  public final ImmutableSet<MarkerListMetadata> getRemainingWaypoints() {
    // Yields an empty set only if the intermediate value was cleared to null; otherwise exactly
    // one list entry.
    MarkerListMetadata intermediateMarkersObject = intermediatePoint.getValue();
    return intermediateMarkersObject == null
        ? ImmutableSet.empty()
        : ImmutableSet.of(intermediateMarkersObject);
  }

  /** Returns the current value of the trip data. */
  @Override
  public final CameraState getTripStatus() {
    // May be null until the live source has published trip data.
    return liveTripSource.getTripData().getValue();
  }

  /** Returns the live data of the vehicle, pickup and dropoff markers. */
  @Override
  public final ImmutableSet<MutableLiveData<StyledMarkerMetadata>> getPickupLocations() {
    return ImmutableSet.of(vehicleMarker, pickupPoint, dropoffPoint);
  }

  /** Returns the live data of the intermediate destinations. */
  @Override
  public final ImmutableSet<MutableLiveData<MarkerListMetadata>> getDropoffLocations() {
    return ImmutableSet.of(intermediatePoint);
  }

  /** Returns the live data of the remaining and active routes. */
  @Override
  public final ImmutableSet<MutableLiveData<PolylineMetadata>> getTrafficSegments() {
    return ImmutableSet.of(remainingRoute, activeRoute);
  }

  @Override
  public final MutableLiveData<CameraState> getTripLiveData() {
    return liveTripSource.getTripData();
  }

  @Override
  public final LiveData<List<PolylineMetadata>> getPolylineLiveData() {
    return liveTripSource.getPolylineData();
  }

  @Override
  public final void addMarker(MarkerKind markerKind, MarkerOptions markerStyleOptions) {
    // By ordinal: pickup point, dropoff point, intermediate destinations, vehicle.
    switch (markerKind.ordinal()) {
      case 2:
        MarkerListMetadata currentIntermediate = intermediatePoint.getValue();
        if (currentIntermediate != null) {
          MarkerListMetadataBuilder intermediateBuilder = currentIntermediate.toBuilder();
          intermediateBuilder.setMarkerStyleOptions(markerStyleOptions);
          intermediatePoint.setValue(intermediateBuilder.build());
        }
        return;
      case 0:
        StyledMarkerMetadata currentPickup = pickupPoint.getValue();
        if (currentPickup != null) {
          StyledMarkerMetadataBuilder pickupBuilder = currentPickup.toBuilder();
          pickupBuilder.setMarkerStyleOptions(markerStyleOptions);
          pickupPoint.setValue(pickupBuilder.build());
        }
        return;
      case 1:
        StyledMarkerMetadata currentDropoff = dropoffPoint.getValue();
        if (currentDropoff != null) {
          StyledMarkerMetadataBuilder dropoffBuilder = currentDropoff.toBuilder();
          dropoffBuilder.setMarkerStyleOptions(markerStyleOptions);
          dropoffPoint.setValue(dropoffBuilder.build());
        }
        return;
      case 3:
        StyledMarkerMetadata currentVehicle = vehicleMarker.getValue();
        if (currentVehicle != null) {
          StyledMarkerMetadataBuilder vehicleBuilder = currentVehicle.toBuilder();
          vehicleBuilder.setMarkerStyleOptions(markerStyleOptions);
          vehicleMarker.setValue(vehicleBuilder.build());
        }
        return;
      // Any other kind is ignored without error.
      default: // Don't support other marker types.
    }
  }

  @Override
  public final void addPolyline(PolylineKind polylineKind, PolylineOptions polylineStyleOptions) {
    // By ordinal: active route, remaining route.
    switch (polylineKind.ordinal()) {
      case 1:
        PolylineMetadata remainingPolyline = remainingRoute.getValue();
        if (remainingPolyline != null) {
          PolylineMetadataBuilder remainingBuilder = remainingPolyline.toBuilder();
          remainingBuilder.setPolylineStyleOptions(polylineStyleOptions);
          remainingRoute.setValue(remainingBuilder.build());
        }
        return;
      case 0:
        PolylineMetadata activePolyline = activeRoute.getValue();
        if (activePolyline != null) {
          PolylineMetadataBuilder activeBuilder = activePolyline.toBuilder();
          activeBuilder.setPolylineStyleOptions(polylineStyleOptions);
          activeRoute.setValue(activeBuilder.build());
        }
        return;
      default: // Don't support other polyline types.
    }
  }

  @Override
  public final void setTrafficStyle(PolylineKind polylineKind, TrafficStyle trafficStyle) {
    // By ordinal: active route, remaining route.
    switch (polylineKind.ordinal()) {
      case 1:
        PolylineMetadata remainingPolyline = remainingRoute.getValue();
        // A null traffic style leaves the route unchanged rather than clearing its existing style.
        if (remainingPolyline != null && trafficStyle != null) {
          PolylineMetadataBuilder remainingBuilder = remainingPolyline.toBuilder();
          remainingBuilder.setTrafficStyle(trafficStyle);
          remainingRoute.setValue(remainingBuilder.build());
        }
        return;
      case 0:
        PolylineMetadata activePolyline = activeRoute.getValue();
        if (activePolyline != null && trafficStyle != null) {
          PolylineMetadataBuilder activeBuilder = activePolyline.toBuilder();
          activeBuilder.setTrafficStyle(trafficStyle);
          activeRoute.setValue(activeBuilder.build());
        }
        return;
      default: // Don't support other polyline types.
    }
  }

  @Override
  public final void refresh() {
    // Re-runs the start sequence, which also refreshes the trip model.
    start();
  }

  public final LiveTripSource getLiveTripSource() {
    return liveTripSource;
  }

  public final MutableLiveData<StyledMarkerMetadata> getPickupPoint() {
    return pickupPoint;
  }

  public final MutableLiveData<StyledMarkerMetadata> getDropoffPoint() {
    return dropoffPoint;
  }

  public final MutableLiveData<MarkerListMetadata> getIntermediatePoint() {
    return intermediatePoint;
  }

  public final MutableLiveData<PolylineMetadata> getRemainingRoute() {
    return remainingRoute;
  }
}
