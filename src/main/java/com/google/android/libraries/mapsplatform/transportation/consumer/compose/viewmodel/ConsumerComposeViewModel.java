package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.Set;

/**
 * Provides the observable state shared between a {@link
 * com.google.android.libraries.mapsplatform.transportation.consumer.compose.controller.ConsumerComposeController}
 * and the UI.
 */
public final class ConsumerComposeViewModel {

  /** Provides the current active session that defines the current trip. */
  private final MutableLiveData<Session> currentActiveSession = new MutableLiveData<>();

  /** Provides whether the camera is in auto mode or not. */
  private final MutableLiveData<Boolean> isAutoCameraEnabled = new MutableLiveData<>(true);

  /** Provides the data defining the markers in the current session. */
  private final MutableLiveData<Set<LiveData<ConsumerMarkerData>>> markers =
      new MutableLiveData<>();

  /** Provides the data defining marker lists for the current session. */
  private final MutableLiveData<Set<LiveData<ConsumerMarkerListData>>> markerLists =
      new MutableLiveData<>();

  /** Provides the data defining the polylines in the current session. */
  private final MutableLiveData<Set<LiveData<ConsumerPolylineData>>> polylines =
      new MutableLiveData<>();

  /** Provides the data defining the camera state of the current session. */
  private final MutableLiveData<CameraStateData> cameraState = new MutableLiveData<>();

  /**
   * The marker options start with no value; observers receive nothing until the matching setter is
   * called.
   */
  private final MutableLiveData<ConsumerMarkerOptions> tripPickupPointMarkerOptions =
          new MutableLiveData<>();
  private final MutableLiveData<ConsumerMarkerOptions> tripDropoffPointMarkerOptions =
          new MutableLiveData<>();
  private final MutableLiveData<ConsumerMarkerOptions> tripIntermediateDestinationMarkerOptions =
          new MutableLiveData<>();
  private final MutableLiveData<ConsumerMarkerOptions> undefinedTypeMarkerOptions =
          new MutableLiveData<>();
  private final MutableLiveData<ConsumerMarkerOptions> tripVehicleMarkerOptions =
          new MutableLiveData<>();

  /** Provides the options of the route polylines. */
  private final MutableLiveData<ConsumerPolylineOptions> activeRoutePolylineOptions =
          new MutableLiveData<>();
  /**
   * The remaining-route options and both traffic styles also start empty and are only set by their
   * setters.
   */
  private final MutableLiveData<ConsumerPolylineOptions> remainingRoutePolylineOptions =
          new MutableLiveData<>();
  private final MutableLiveData<ConsumerPolylineTrafficStyle>
          activeRoutePolylineTrafficStyle = new MutableLiveData<>();
  private final MutableLiveData<ConsumerPolylineTrafficStyle>
          remainingRoutePolylineTrafficStyle = new MutableLiveData<>();

  /** Defines the projected arrival within the trip session. */
  private final MutableLiveData<ProjectedRouteEta> projectedArrival = new MutableLiveData<>();

  /** Creates a new instance with default values. */
  public ConsumerComposeViewModel() {}

  /** Provides observable access to the {@link #activeRoutePolylineOptions} property. */
  public LiveData<ConsumerPolylineOptions> getActiveRoutePolylineOptions() {
    // Typed as LiveData, which has no public setter, so values change only through the setters of
    // this class.
    return activeRoutePolylineOptions;
  }

  /** Provides observable access to the {@link #activeRoutePolylineTrafficStyle} property. */
  public LiveData<ConsumerPolylineTrafficStyle>
  getActiveRoutePolylineTrafficStyle() {
    return activeRoutePolylineTrafficStyle;
  }

  /** Provides observable access to the {@link #cameraState} property. */
  public LiveData<CameraStateData> getCameraState() {
    return cameraState;
  }

  /** Provides observable access to the {@link #currentActiveSession} property. */
  public LiveData<Session> getCurrentActiveSession() {
    return currentActiveSession;
  }

  /** Provides observable access to the {@link #isAutoCameraEnabled} property. */
  public LiveData<Boolean> getIsAutoCameraEnabled() {
    return isAutoCameraEnabled;
  }

  /** Provides observable access to the {@link #markerLists} property. */
  public LiveData<Set<LiveData<ConsumerMarkerListData>>> getMarkerLists() {
    return markerLists;
  }

  /** Provides observable access to the {@link #markers} property. */
  public LiveData<Set<LiveData<ConsumerMarkerData>>> getMarkers() {
    return markers;
  }

  /** Provides observable access to the {@link #polylines} property. */
  public LiveData<Set<LiveData<ConsumerPolylineData>>> getPolylines() {
    return polylines;
  }

  /** Provides observable access to the {@link #projectedArrival} property. */
  public LiveData<ProjectedRouteEta> getProjectedArrival() {
    return projectedArrival;
  }

  /** Provides observable access to the {@link #remainingRoutePolylineOptions} property. */
  public LiveData<ConsumerPolylineOptions> getRemainingRoutePolylineOptions() {
    return remainingRoutePolylineOptions;
  }

  /** Provides observable access to the {@link #remainingRoutePolylineTrafficStyle} property. */
  public LiveData<ConsumerPolylineTrafficStyle>
  getRemainingRoutePolylineTrafficStyle() {
    return remainingRoutePolylineTrafficStyle;
  }

  /** Provides observable access to the {@link #tripDropoffPointMarkerOptions} property. */
  public LiveData<ConsumerMarkerOptions> getTripDropoffPointMarkerOptions() {
    return tripDropoffPointMarkerOptions;
  }

  /** Provides observable access to the {@link #tripIntermediateDestinationMarkerOptions} property. */
  public LiveData<ConsumerMarkerOptions>
  getTripIntermediateDestinationMarkerOptions() {
    return tripIntermediateDestinationMarkerOptions;
  }

  /** Provides observable access to the {@link #tripPickupPointMarkerOptions} property. */
  public LiveData<ConsumerMarkerOptions> getTripPickupPointMarkerOptions() {
    return tripPickupPointMarkerOptions;
  }

  /** Provides observable access to the {@link #tripVehicleMarkerOptions} property. */
  public LiveData<ConsumerMarkerOptions> getTripVehicleMarkerOptions() {
    return tripVehicleMarkerOptions;
  }

  /** Provides observable access to the {@link #undefinedTypeMarkerOptions} property. */
  public LiveData<ConsumerMarkerOptions> getUndefinedTypeMarkerOptions() {
    return undefinedTypeMarkerOptions;
  }

  /** Set the value of the {@link #activeRoutePolylineOptions} property. */
  public void setActiveRoutePolylineOptions(ConsumerPolylineOptions activeRoutePolylineOptions) {
    // postValue can be called from any thread. The value is applied later on the main thread,
    // getValue may still return the old value right after the call, and rapid posts keep only the
    // last.
    this.activeRoutePolylineOptions.postValue(activeRoutePolylineOptions);
  }

  /** Set the value of {@code activeRoutePolylineTrafficStyle} property. */
  public void setActiveRoutePolylineTrafficStyle(ConsumerPolylineTrafficStyle trafficStyle) {
    activeRoutePolylineTrafficStyle.postValue(trafficStyle);
  }

  /** Set the value of {@code currentActiveSession} property. */
  public void setCurrentActiveSession(Session currentActiveSession) {
    // Every post, even of the same session, runs the controller's session observer again. That
    // rebuilds all per-session observers and refreshes the session; null clears the shown trip.
    this.currentActiveSession.postValue(currentActiveSession);
  }

  /** Set the value of {@code isAutoCameraEnabled} property. */
  public void setIsAutoCameraEnabled(Boolean isAutoCameraEnabled) {
    // Boxed, so null can be posted and replaces the initial true.
    this.isAutoCameraEnabled.postValue(isAutoCameraEnabled);
  }

  /** Set the value of {@code remainingRoutePolylineOptions} property. */
  public void setRemainingRoutePolylineOptions(
      ConsumerPolylineOptions remainingRoutePolylineOptions) {
    this.remainingRoutePolylineOptions.postValue(remainingRoutePolylineOptions);
  }

  /** Set the value of {@code remainingRoutePolylineTrafficStyle} property. */
  public void setRemainingRoutePolylineTrafficStyle(ConsumerPolylineTrafficStyle trafficStyle) {
    remainingRoutePolylineTrafficStyle.postValue(trafficStyle);
  }

  /** Set the value of {@code tripDropoffPointMarkerOptions} property. */
  public void setTripDropoffPointMarkerOptions(
      ConsumerMarkerOptions tripDropoffPointMarkerOptions) {
    this.tripDropoffPointMarkerOptions.postValue(tripDropoffPointMarkerOptions);
  }

  /** Set the value of {@code tripIntermediateDestinationMarkerOptions} property. */
  public void setTripIntermediateDestinationMarkerOptions(
      ConsumerMarkerOptions tripIntermediateDestinationMarkerOptions) {
    this.tripIntermediateDestinationMarkerOptions.postValue(tripIntermediateDestinationMarkerOptions);
  }

  /** Set the value of {@code tripPickupPointMarkerOptions} property. */
  public void setTripPickupPointMarkerOptions(
      ConsumerMarkerOptions tripPickupPointMarkerOptions) {
    this.tripPickupPointMarkerOptions.postValue(tripPickupPointMarkerOptions);
  }

  /** Set the value of {@code tripVehicleMarkerOptions} property. */
  public void setTripVehicleMarkerOptions(ConsumerMarkerOptions tripVehicleMarkerOptions) {
    this.tripVehicleMarkerOptions.postValue(tripVehicleMarkerOptions);
  }

  /** Set the value of {@code undefinedTypeMarkerOptions} property. */
  public void setUndefinedTypeMarkerOptions(
      ConsumerMarkerOptions undefinedTypeMarkerOptions) {
    this.undefinedTypeMarkerOptions.postValue(undefinedTypeMarkerOptions);
  }

  /**
   * The controller writes these five properties from the active session. Each set holds one
   * LiveData per item, and each item updates on its own.
   */
  public final void setMarkers(Set<LiveData<ConsumerMarkerData>> markers) {
    this.markers.postValue(markers);
  }

  public final void setMarkerLists(Set<LiveData<ConsumerMarkerListData>> markerLists) {
    this.markerLists.postValue(markerLists);
  }

  public final void setPolylines(Set<LiveData<ConsumerPolylineData>> polylines) {
    this.polylines.postValue(polylines);
  }

  /**
   * Null means there is no camera state for the current trip.
   */
  public final void setCameraState(CameraStateData cameraState) {
    this.cameraState.postValue(cameraState);
  }

  /**
   * Null means there is no projected arrival, for example after the session is cleared.
   */
  public final void setProjectedArrival(ProjectedRouteEta projectedArrival) {
    this.projectedArrival.postValue(projectedArrival);
  }
}
