package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerMetadata;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

/** A controller that manages {@link Marker}s and routes on the map. */
public interface ConsumerController {

  /** A callback interface that provides updates of the projected route ETA. */
  abstract class OnProjectedRouteUpdateCallback {

    /** Runs on every update of projected ETA. */
    public void onProjectedRouteUpdate(ProjectedRouteEta projectedRouteEta) {}
  }

  /** A callback interface for listening on marker clicks. */
  abstract class OnConsumerMarkerClickCallback {

    /** Runs on every marker click. */
    public void onConsumerMarkerClick(MarkerMetadata clickedMarker) {}
  }

  /** Makes all sessions invisible on the map. */
  void hideAllSessions();

  /** Draws all the markers and routes in {@code session} on the map. */
  void showSession(Session session);

  /**
   * @param visible whether the auto camera is enabled.
   */
  void setAutoCameraEnabled(boolean visible);

  /** Current state of the auto camera. */
  boolean isAutoCameraEnabled();

  /** Current session that's being shown. */
  Session getActiveSession();

  /** Style controller of the referenced map object. */
  ConsumerMapStyle getConsumerMapStyle();

  /** Returns the camera update for the markers on the map. */
  CameraUpdate getCameraUpdate();

  /** Sets a callback for projected route updates. */
  void setOnProjectedRouteUpdateCallback(
      OnProjectedRouteUpdateCallback updateProjectedRouteUpdateCallback);

  /** Set a callback on marker clicks. */
  void setOnConsumerMarkerClickCallback(
      OnConsumerMarkerClickCallback updateMarkerClickCallback);

  /** Returns the marker of the given type. */
  Marker getConsumerMarker(@MarkerType int markerType);
}
