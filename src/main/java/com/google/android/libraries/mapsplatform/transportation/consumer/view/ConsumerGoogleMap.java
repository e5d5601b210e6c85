/*
 * Declares a map facade built on the Maps SDK: the listener setters take GoogleMap's own nested
 * callback types, the add methods take the SDK's options classes and return its shape objects, and
 * the camera, style, zoom and location calls use SDK types as well. An instance reaches callers
 * through ConsumerMapReadyCallback. getConsumerController links it to the controller that shows a
 * session's markers and routes, and getGoogleMap exposes the underlying map itself.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.graphics.Bitmap;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.IndoorBuilding;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

/** Wraps the Google Map object and provides control-related interfaces. */
public interface ConsumerGoogleMap {

  /** A callback interface that get called back when the Consumer Google Map is ready for use. */
  abstract class ConsumerMapReadyCallback {
    /**
     * Declared in an abstract class rather than an interface, so callers must subclass it; a
     * lambda cannot implement it.
     */
    public abstract void onConsumerMapReady(ConsumerGoogleMap consumerGoogleMap);
  }

  /**
   * Each setter takes the matching nested listener type from GoogleMap, so existing GoogleMap
   * listeners can be passed in unchanged.
   */
  void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback onMapLoadedCallback);

  void setOnCameraMoveStartedListener(
      GoogleMap.OnCameraMoveStartedListener onCameraMoveStartedListener);

  void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener onCameraMoveListener);

  void setOnCameraMoveCanceledListener(
      GoogleMap.OnCameraMoveCanceledListener onCameraMoveCanceledListener);

  void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener onCameraIdleListener);

  void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener onMarkerClickListener);

  void setOnMarkerDragListener(GoogleMap.OnMarkerDragListener onMarkerDragListener);

  void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener onInfoWindowClickListener);

  void setOnInfoWindowLongClickListener(
      GoogleMap.OnInfoWindowLongClickListener onInfoWindowLongClickListener);

  void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener onInfoWindowCloseListener);

  void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter);

  void setOnMapClickListener(GoogleMap.OnMapClickListener onMapClickListener);

  void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener onMapLongClickListener);

  void setOnCircleClickListener(GoogleMap.OnCircleClickListener onCircleClickListener);

  void setOnPolylineClickListener(GoogleMap.OnPolylineClickListener onPolylineClickListener);

  void setOnPolygonClickListener(GoogleMap.OnPolygonClickListener onPolygonClickListener);

  void setOnGroundOverlayClickListener(
      GoogleMap.OnGroundOverlayClickListener onGroundOverlayClickListener);

  void setOnIndoorStateChangeListener(
      GoogleMap.OnIndoorStateChangeListener onIndoorStateChangeListener);

  void setOnMyLocationButtonClickListener(
      GoogleMap.OnMyLocationButtonClickListener onMyLocationButtonClickListener);

  void setOnMyLocationClickListener(GoogleMap.OnMyLocationClickListener onMyLocationClickListener);

  void setOnPoiClickListener(GoogleMap.OnPoiClickListener onPoiClickListener);

  /**
   * Returns the SDK Marker handle, whose own methods move, restyle or remove the marker after it
   * is drawn; the add methods below follow the same pattern for their shapes.
   */
  Marker addMarker(MarkerOptions options);

  Polyline addPolyline(PolylineOptions options);

  Polygon addPolygon(PolygonOptions options);

  Circle addCircle(CircleOptions options);

  GroundOverlay addGroundOverlay(GroundOverlayOptions options);

  TileOverlay addTileOverlay(TileOverlayOptions options);

  /**
   * Gives the controller that draws a Session's markers and routes on this map and reports
   * projected route ETA updates and marker clicks.
   */
  ConsumerController getConsumerController();

  void moveCamera(CameraUpdate update);

  void animateCamera(CameraUpdate update);

  void animateCamera(CameraUpdate cameraUpdate, GoogleMap.CancelableCallback callback);

  /**
   * Overload with an explicit duration in ms; the callback variants report completion or
   * cancellation through GoogleMap.CancelableCallback.
   */
  void animateCamera(CameraUpdate cameraUpdate, int ms, GoogleMap.CancelableCallback callback);

  void stopAnimation();

  void setLocationSource(LocationSource source);

  void snapshot(GoogleMap.SnapshotReadyCallback callback);

  void snapshot(GoogleMap.SnapshotReadyCallback callback, Bitmap bitmap);

  void setPadding(int left, int top, int right, int bottom);

  boolean isBuildingsEnabled();

  void setBuildingsEnabled(boolean buildings);

  boolean isTrafficEnabled();

  void setTrafficEnabled(boolean trafficEnabled);

  boolean isIndoorEnabled();

  /**
   * Unlike most setters here, this one and setMapStyle hand a boolean result back to the caller.
   */
  boolean setIndoorEnabled(boolean indoorEnabled);

  IndoorBuilding getFocusedBuilding();

  boolean setMapStyle(MapStyleOptions style);

  int getMapType();

  void setMapType(int mapType);

  float getMaxZoomLevel();

  float getMinZoomLevel();

  void setMaxZoomPreference(float maxZoomPreference);

  void setMinZoomPreference(float minZoomPreference);

  void resetMinMaxZoomPreference();

  /**
   * Takes a LatLngBounds, the SDK's latitude and longitude rectangle, to limit where the camera
   * target may go.
   */
  void setLatLngBoundsForCameraTarget(LatLngBounds bounds);

  void setContentDescription(String description);

  boolean isMyLocationEnabled();

  void setMyLocationEnabled(boolean myLocationEnabled);

  Projection getProjection();

  UiSettings getUiSettings();

  CameraPosition getCameraPosition();

  void clear();

  /**
   * Gives access to the raw GoogleMap for calls that this interface does not declare.
   */
  GoogleMap getGoogleMap();
}
