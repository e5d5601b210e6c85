package com.google.android.libraries.mapsplatform.transportation.consumer.compose.controller;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.transportation_consumer.zzfu;
import com.google.android.gms.internal.transportation_consumer.zzfw;
import com.google.android.gms.internal.transportation_consumer.zzfy;
import com.google.android.gms.internal.transportation_consumer.zzgb;
import com.google.android.gms.internal.transportation_consumer.zzge;
import com.google.android.gms.internal.transportation_consumer.zzwl;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.CameraStateData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.CameraStateDataBuilder;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerComposeViewModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerDataBuilder;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerListData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerMarkerListDataBuilder;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerPolylineData;
import com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel.ConsumerPolylineDataBuilder;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Provides an implementation of the {@link ConsumerComposeController} which forwards the data of
 * the active {@link Session} to the {@link ConsumerComposeViewModel}.
 */
public final class ConsumerComposeControllerImpl implements ConsumerComposeController {
  /** The view model that receives the session's data. */
  private final ConsumerComposeViewModel viewModel;

  /** References to the polyline observer instances. Use for clean up. */
  private final Map<LiveData<zzgb>, Observer<zzgb>> polylineObservers =
      new HashMap<>();

  /** References to the marker observer instances. Use for clean up. */
  private final Map<LiveData<zzge>, Observer<zzge>>
      markerObservers = new HashMap<>();

  /** References to the marker list observer instances. Use for clean up. */
  private final Map<LiveData<zzfw>, Observer<zzfw>>
      markerListObservers = new HashMap<>();

  /** Reference to the camera state observer. Use for clean up. */
  private LiveData<zzfu> cameraStateSource;
  /**
   * Camera and ETA each have one source and one observer, set and cleared together so removal
   * pairs each observer with its own source.
   */
  private Observer<zzfu> cameraStateObserver;
  private LiveData<ProjectedRouteEta> etaSource;
  private Observer<ProjectedRouteEta> etaObserver;

  /** Create a new controller forwarding data to the given {@link ConsumerComposeViewModel}. */
  public ConsumerComposeControllerImpl(ConsumerComposeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /** Convenience method to remove the polyline observers from the observed values. */
  private void removePolylineObservers() {
    // This only detaches the observers; the entries stay in the map until the caller clears it.
    for (Map.Entry<LiveData<zzgb>, Observer<zzgb>> entry :
        polylineObservers.entrySet()) {
      entry.getKey().removeObserver(entry.getValue());
    }
  }

  /** Convenience method to remove the marker observers from the observed values. */
  private void removeMarkerObservers() {
    for (Map.Entry<LiveData<zzge>, Observer<zzge>> entry :
        markerObservers.entrySet()) {
      entry.getKey().removeObserver(entry.getValue());
    }
  }

  /** Convenience method to remove the marker list observers from the observed values. */
  private void removeMarkerListObservers() {
    for (Map.Entry<LiveData<zzfw>, Observer<zzfw>> entry :
        markerListObservers.entrySet()) {
      entry.getKey().removeObserver(entry.getValue());
    }
  }

  /** Removes the camera state source and the associated observer from {@code cameraStateSource}. */
  private void removeCameraStateObserver() {
    // The null check covers calls made before any session arrived; both references are reset
    // either way, so a repeated call does nothing.
    if (cameraStateSource != null && cameraStateObserver != null) {
      cameraStateSource.removeObserver(cameraStateObserver);
    }
    cameraStateSource = null;
    cameraStateObserver = null;
  }

  /** Removes the ETA observer from {@code etaSource} and clears both references. */
  private void removeEtaObserver() {
    // Same pattern as the camera state: safe before any session, and a no-op after the first call.
    if (etaSource != null && etaObserver != null) {
      etaSource.removeObserver(etaObserver);
    }
    etaSource = null;
    etaObserver = null;
  }

  /**
   * The metadata must be non-null because its fields are read directly; the result carries an
   * initial value that callers may read with getValue().
   */
  private static LiveData<ConsumerPolylineData> createPolylineSource(zzgb metadata) {
    int kind = zzgb.zza.zzb().get(metadata.zza());
    ConsumerPolylineDataBuilder builder = ConsumerPolylineData.builder();
    builder.setPolylineType(kind);
    builder.setPoints(metadata.zzb());
    builder.setSpeedReadingIntervals(metadata.zzc());
    ConsumerPolylineData polylineData = builder.build();
    return new MutableLiveData<>(polylineData);
  }

  /**
   * Null marker metadata gives a source with no value, so observers get nothing instead of a
   * partial marker. The position stays unset when absent.
   */
  private static LiveData<ConsumerMarkerData> createMarkerSource(zzge metadata) {
    LiveData<ConsumerMarkerData> markerDataSource;
    zzfy markerMetadata = metadata.zzb();
    if (markerMetadata != null) {
      int kind = zzge.zza.zzb().get(metadata.zza());
      ConsumerMarkerDataBuilder dataBuilder = ConsumerMarkerData.builder();
      dataBuilder.setMarkerType(kind);
      dataBuilder.setRotation(markerMetadata.zzb());
      LatLng position = markerMetadata.zza();
      if (position != null) {
        dataBuilder.setPosition(position);
      }
      ConsumerMarkerData markerData = dataBuilder.build();
      markerDataSource = new MutableLiveData<>(markerData);
    } else {
      markerDataSource = new MutableLiveData<>();
    }
    return markerDataSource;
  }

  private static LiveData<ConsumerMarkerListData> createMarkerListSource(
      zzfw metadata) {
    int kind = zzge.zza.zzb().get(metadata.zza());
    ConsumerMarkerListDataBuilder builder = ConsumerMarkerListData.builder();
    builder.setListType(kind);
    builder.setMarkers(metadata.zzc());
    ConsumerMarkerListData markerListData = builder.build();
    return new MutableLiveData<>(markerListData);
  }

  /**
   * Creates a new {@link CameraStateData} object from the given camera state.
   *
   * @param cameraState The camera state to create the {@link CameraStateData} from, may be null.
   * @return The created {@link CameraStateData} object.
   */
  private static CameraStateData createCameraState(zzfu cameraState) {
    // The builder already defaults bearing and zoom to 0, so a null camera state yields those
    // values and no points.
    CameraStateDataBuilder builder = CameraStateData.builder();
    if (cameraState != null) {
      builder.setPoints(cameraState.zza());
      builder.setBearing(cameraState.zze());
      builder.setZoomLevel(cameraState.zzb());
    }
    return builder.build();
  }

  /**
   * Defines the observations for the {@link Session} and the forwarding of the individual
   * properties to the {@link ConsumerComposeViewModel}.
   */
  private final Observer<Session> sessionObserver = new Observer<Session>() {

    // Every session change first detaches all observers of the previous session, so old sources
    // stop posting. Doing this before the null check also covers a cleared session.
    @Override
    public void onChanged(Session session) {
      // Drop all references to previous trip data.
      removePolylineObservers();
      removeMarkerObservers();
      removeMarkerListObservers();
      // Clearing must come after removal, because removal iterates these maps. Clearing first
      // would leave the observers attached.
      polylineObservers.clear();
      markerObservers.clear();
      markerListObservers.clear();
      removeCameraStateObserver();
      removeEtaObserver();

      // Publishing empty sets and null camera and ETA makes the UI drop everything shown for the
      // previous trip.
      if (session == null) {
        viewModel.setMarkers(zzwl.zzh());
        viewModel.setMarkerLists(zzwl.zzh());
        viewModel.setPolylines(zzwl.zzh());
        viewModel.setCameraState(null);
        viewModel.setProjectedArrival(null);
      } else {
        // Handle polyline data.
        Set<LiveData<ConsumerPolylineData>> polylines = new HashSet<>();
        Iterator<? extends LiveData<zzgb>> polylineIterator =
            session.getTrafficSegments().zza_4();
        while (polylineIterator.hasNext()) {
          LiveData<zzgb> metadataSource = polylineIterator.next();
          // The source's current value seeds the derived source. observeForever also delivers that
          // value again if one is set, so the same data is posted a second time.
          LiveData<ConsumerPolylineData> polylineDataSource =
              createPolylineSource(metadataSource.getValue());
          polylines.add(polylineDataSource);
          // Observe future changes.
          Observer<zzgb> observer =
              metadata ->
                  ((MutableLiveData<ConsumerPolylineData>) polylineDataSource)
                      .postValue(createPolylineSource(metadata).getValue());
          metadataSource.observeForever(observer);
          // Keyed by source so that cleanUp and the next session change can remove exactly this
          // observer.
          polylineObservers.put(metadataSource, observer);
        }
        // Each session source maps to one derived source in the set, and the set is posted once
        // per session change.
        viewModel.setPolylines(polylines);
        // Handle marker data.
        Set<LiveData<ConsumerMarkerData>> markers = new HashSet<>();
        Iterator<? extends LiveData<zzge>> markerIterator = session.getPickupLocations().zza_4();
        while (markerIterator.hasNext()) {
          LiveData<zzge> metadataSource = markerIterator.next();
          LiveData<ConsumerMarkerData> markerDataSource = createMarkerSource(metadataSource.getValue());
          markers.add(markerDataSource);
          // Observe future changes.
          Observer<zzge> observer =
              metadata ->
                  ((MutableLiveData<ConsumerMarkerData>) markerDataSource)
                      .postValue(createMarkerSource(metadata).getValue());
          // Registered forever, so it stays attached until removed through markerObservers.
          metadataSource.observeForever(observer);
          markerObservers.put(metadataSource, observer);
        }
        viewModel.setMarkers(markers);
        // Handle marker list data.
        Set<LiveData<ConsumerMarkerListData>> markerLists = new HashSet<>();
        Iterator<? extends LiveData<zzfw>> markerListIterator =
            session.getDropoffLocations().zza_4();
        while (markerListIterator.hasNext()) {
          LiveData<zzfw> metadataSource = markerListIterator.next();
          LiveData<ConsumerMarkerListData> markerListSource =
              createMarkerListSource(metadataSource.getValue());
          markerLists.add(markerListSource);
          // Observe future changes.
          Observer<zzfw> observer =
              metadata ->
                  ((MutableLiveData<ConsumerMarkerListData>) markerListSource)
                      .postValue(createMarkerListSource(metadata).getValue());
          metadataSource.observeForever(observer);
          markerListObservers.put(metadataSource, observer);
        }
        viewModel.setMarkerLists(markerLists);
        // Handle camera state.
        CameraStateData cameraStateData = createCameraState((zzfu) session.getTripLiveData().getValue());
        viewModel.setCameraState(cameraStateData);
        // Observe future changes.
        Observer<zzfu> observer =
            cameraState -> viewModel.setCameraState(createCameraState(cameraState));
        LiveData<zzfu> cameraStateSource = session.getTripLiveData();
        cameraStateSource.observeForever(observer);
        // The qualified field is needed because the local variable of the same name shadows it.
        ConsumerComposeControllerImpl.this.cameraStateSource = cameraStateSource;
        cameraStateObserver = observer;
        // Handle ETA data.
        ProjectedRouteEta eta = (ProjectedRouteEta) session.getPolylineLiveData().getValue();
        viewModel.setProjectedArrival(eta);
        // Observe future changes.
        Observer<ProjectedRouteEta> etaObserver = viewModel::setProjectedArrival;
        LiveData<ProjectedRouteEta> projectedArrivalSource =
            session.getPolylineLiveData();
        projectedArrivalSource.observeForever(etaObserver);
        ConsumerComposeControllerImpl.this.etaSource = projectedArrivalSource;
        ConsumerComposeControllerImpl.this.etaObserver = etaObserver;
        // Refresh the session once all observers are registered.
        session.refresh();
      }
    }
  };

  @Override
  public void cleanUp() {
    // Detaching from session changes first means no new per-session observers are registered after
    // the ones below are removed.
    viewModel.getCurrentActiveSession().removeObserver(sessionObserver);
    removePolylineObservers();
    removeMarkerObservers();
    removeMarkerListObservers();
    polylineObservers.clear();
    markerObservers.clear();
    markerListObservers.clear();
    removeCameraStateObserver();
    removeEtaObserver();
  }

  @Override
  public void initialize() {
    // The observer is not lifecycle-bound. If a session is already set, onChanged runs at once.
    viewModel.getCurrentActiveSession().observeForever(sessionObserver);
  }
}
