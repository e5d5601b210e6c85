/*
 * Only the first onMapReady stores the map, builds the binders and the SessionMapController, and
 * makes the controller the marker-click binder's primary listener. Every onMapReady call then
 * hands this host to the ready callback, if one is set. The listener setters for marker clicks,
 * map clicks and long clicks, marker drags, camera idle, move and cancel, indoor changes, and info
 * window clicks and long clicks set the secondary listener of their binder. Every other call goes
 * straight to the stored map, so calls made before onMapReady find no map or binder. clear hides
 * every session before clearing the map. release forgets only the ready callback, keeping the map
 * and the controller.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.internal.transportation_consumer.zzgo;

import android.graphics.Bitmap;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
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

/**
 * Stand-in for the consumer SDK's map host (the renderer is not rebuilt): it takes the map from the
 * map view, wraps it as the {@link ConsumerGoogleMap} handed to the ready callback, and routes the
 * click, drag, camera, indoor and info-window listeners through the SDK's binders, so the session
 * controller ({@link SessionMapController}) and the app's listener both hear each event.
 */
final class MapHost implements OnMapReadyCallback, zzk, zzbz {
  /** The display's density over the 160 dpi baseline, scaling the auto camera's padding. */
  private int densityScale = 1;
  /** Where the map style's default icons and sizes are read (the fragment's or the view's). */
  private android.content.Context context;
  private ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback;
  private GoogleMap map;
  private SessionMapController controller;
  private MarkerClickBinder markerClicks;
  private MapClickBinder mapClicks;
  private MapLongClickBinder mapLongClicks;
  private MarkerDragBinder markerDrags;
  private CameraIdleBinder cameraIdles;
  private zzbc cameraMoves;
  private zzaz cameraMoveCancels;
  private zzas indoorChanges;
  private zzo infoWindowClicks;
  private zzr infoWindowLongClicks;

  MapHost() {}

  MapHost(android.content.Context context, int densityScale) {
    this.context = context;
    this.densityScale = densityScale;
  }

  /** Joins the host to a map fragment, whose display sets the camera padding's scale. */
  void attach(ConsumerMapFragment fragment, zzcg screenSize) {
    densityScale = fragment.getResources().getDisplayMetrics().densityDpi / 160;
    context = fragment.requireContext();
  }

  /** Stops showing sessions and forgets the ready callback, as the fragment goes away. */
  void release() {
    if (controller != null) {
      controller.hideAllSessions();
    }
    readyCallback = null;
  }

  void setReadyCallback(ConsumerGoogleMap.ConsumerMapReadyCallback callback) {
    readyCallback = callback;
  }

  GoogleMap getMap() {
    return map;
  }

  @Override
  public GoogleMap zzg() {
    return map;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    if (map == null) {
      map = googleMap;
      markerClicks = new MarkerClickBinder(this);
      mapClicks = new MapClickBinder(this);
      mapLongClicks = new MapLongClickBinder(this);
      markerDrags = new MarkerDragBinder(this);
      cameraIdles = new CameraIdleBinder(this);
      cameraMoves = new zzbc(this);
      cameraMoveCancels = new zzaz(this);
      indoorChanges = new zzas(this);
      infoWindowClicks = new zzo(this);
      infoWindowLongClicks = new zzr(this);
      controller = new SessionMapController(googleMap, densityScale, new zzcc(new zzgo(), zzch.zza(context)));
      markerClicks.setPrimary(controller);
    }
    if (readyCallback != null) {
      readyCallback.onConsumerMapReady(this);
    }
  }

  /** The map view has been laid out: the shown session is brought into view. */
  void zza() {
    if (controller != null) {
      controller.applyAutoCamera();
    }
  }

  @Override
  public ConsumerController getConsumerController() {
    return controller;
  }

  @Override
  public GoogleMap getGoogleMap() {
    return map;
  }

  @Override
  public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
    markerClicks.setSecondary(listener);
  }

  @Override
  public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
    mapClicks.setSecondary(listener);
  }

  @Override
  public void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener listener) {
    mapLongClicks.setSecondary(listener);
  }

  @Override
  public void setOnMarkerDragListener(GoogleMap.OnMarkerDragListener listener) {
    markerDrags.setSecondary(listener);
  }

  @Override
  public void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
    cameraIdles.setSecondary(listener);
  }

  @Override
  public void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback) {
    map.setOnMapLoadedCallback(callback);
  }

  @Override
  public void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) {
    map.setOnCameraMoveStartedListener(listener);
  }

  @Override
  public void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener listener) {
    cameraMoves.setSecondary(listener);
  }

  @Override
  public void setOnCameraMoveCanceledListener(GoogleMap.OnCameraMoveCanceledListener listener) {
    cameraMoveCancels.setSecondary(listener);
  }

  @Override
  public void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
    infoWindowClicks.setSecondary(listener);
  }

  @Override
  public void setOnInfoWindowLongClickListener(GoogleMap.OnInfoWindowLongClickListener listener) {
    infoWindowLongClicks.setSecondary(listener);
  }

  @Override
  public void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener listener) {
    map.setOnInfoWindowCloseListener(listener);
  }

  @Override
  public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
    map.setInfoWindowAdapter(adapter);
  }

  @Override
  public void setOnCircleClickListener(GoogleMap.OnCircleClickListener listener) {
    map.setOnCircleClickListener(listener);
  }

  @Override
  public void setOnPolylineClickListener(GoogleMap.OnPolylineClickListener listener) {
    map.setOnPolylineClickListener(listener);
  }

  @Override
  public void setOnPolygonClickListener(GoogleMap.OnPolygonClickListener listener) {
    map.setOnPolygonClickListener(listener);
  }

  @Override
  public void setOnGroundOverlayClickListener(GoogleMap.OnGroundOverlayClickListener listener) {
    map.setOnGroundOverlayClickListener(listener);
  }

  @Override
  public void setOnIndoorStateChangeListener(GoogleMap.OnIndoorStateChangeListener listener) {
    indoorChanges.setSecondary(listener);
  }

  @Override
  public void setOnMyLocationButtonClickListener(
      GoogleMap.OnMyLocationButtonClickListener listener) {
    map.setOnMyLocationButtonClickListener(listener);
  }

  @Override
  public void setOnMyLocationClickListener(GoogleMap.OnMyLocationClickListener listener) {
    map.setOnMyLocationClickListener(listener);
  }

  @Override
  public void setOnPoiClickListener(GoogleMap.OnPoiClickListener listener) {
    map.setOnPoiClickListener(listener);
  }

  @Override
  public Marker addMarker(MarkerOptions options) {
    return map.addMarker(options);
  }

  @Override
  public Polyline addPolyline(PolylineOptions options) {
    return map.addPolyline(options);
  }

  @Override
  public Polygon addPolygon(PolygonOptions options) {
    return map.addPolygon(options);
  }

  @Override
  public Circle addCircle(CircleOptions options) {
    return map.addCircle(options);
  }

  @Override
  public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
    return map.addGroundOverlay(options);
  }

  @Override
  public TileOverlay addTileOverlay(TileOverlayOptions options) {
    return map.addTileOverlay(options);
  }

  @Override
  public void moveCamera(CameraUpdate update) {
    map.moveCamera(update);
  }

  @Override
  public void animateCamera(CameraUpdate update) {
    map.animateCamera(update);
  }

  @Override
  public void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
    map.animateCamera(update, callback);
  }

  @Override
  public void animateCamera(CameraUpdate update, int ms, GoogleMap.CancelableCallback callback) {
    map.animateCamera(update, ms, callback);
  }

  @Override
  public void stopAnimation() {
    map.stopAnimation();
  }

  @Override
  public void setLocationSource(LocationSource source) {
    map.setLocationSource(source);
  }

  @Override
  public void snapshot(GoogleMap.SnapshotReadyCallback callback) {
    map.snapshot(callback);
  }

  @Override
  public void snapshot(GoogleMap.SnapshotReadyCallback callback, Bitmap bitmap) {
    map.snapshot(callback, bitmap);
  }

  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    map.setPadding(left, top, right, bottom);
  }

  @Override
  public boolean isBuildingsEnabled() {
    return map.isBuildingsEnabled();
  }

  @Override
  public void setBuildingsEnabled(boolean buildings) {
    map.setBuildingsEnabled(buildings);
  }

  @Override
  public boolean isTrafficEnabled() {
    return map.isTrafficEnabled();
  }

  @Override
  public void setTrafficEnabled(boolean trafficEnabled) {
    map.setTrafficEnabled(trafficEnabled);
  }

  @Override
  public boolean isIndoorEnabled() {
    return map.isIndoorEnabled();
  }

  @Override
  public boolean setIndoorEnabled(boolean indoorEnabled) {
    return map.setIndoorEnabled(indoorEnabled);
  }

  @Override
  public IndoorBuilding getFocusedBuilding() {
    return map.getFocusedBuilding();
  }

  @Override
  public boolean setMapStyle(MapStyleOptions style) {
    return map.setMapStyle(style);
  }

  @Override
  public int getMapType() {
    return map.getMapType();
  }

  @Override
  public void setMapType(int mapType) {
    map.setMapType(mapType);
  }

  @Override
  public float getMaxZoomLevel() {
    return map.getMaxZoomLevel();
  }

  @Override
  public float getMinZoomLevel() {
    return map.getMinZoomLevel();
  }

  @Override
  public void setMaxZoomPreference(float maxZoomPreference) {
    map.setMaxZoomPreference(maxZoomPreference);
  }

  @Override
  public void setMinZoomPreference(float minZoomPreference) {
    map.setMinZoomPreference(minZoomPreference);
  }

  @Override
  public void resetMinMaxZoomPreference() {
    map.resetMinMaxZoomPreference();
  }

  @Override
  public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
    map.setLatLngBoundsForCameraTarget(bounds);
  }

  @Override
  public void setContentDescription(String description) {
    map.setContentDescription(description);
  }

  @Override
  public boolean isMyLocationEnabled() {
    return map.isMyLocationEnabled();
  }

  @Override
  public void setMyLocationEnabled(boolean myLocationEnabled) {
    map.setMyLocationEnabled(myLocationEnabled);
  }

  @Override
  public Projection getProjection() {
    return map.getProjection();
  }

  @Override
  public UiSettings getUiSettings() {
    return map.getUiSettings();
  }

  @Override
  public CameraPosition getCameraPosition() {
    return map.getCameraPosition();
  }

  @Override
  public void clear() {
    controller.hideAllSessions();
    map.clear();
  }
}
