/*
 * Shows one session at a time: showSession first hides the previous one, then registers
 * forever-observers on the new session's live data. Each observer is paired with a removal step in
 * detach, so hiding runs every removal before dropping all markers and routes. A marker or route
 * appears with its first data that has a position or points, is moved or re-pointed on later data,
 * and is removed when that data is empty.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.transportation_consumer.zzfu;
import com.google.android.gms.internal.transportation_consumer.zzga;
import com.google.android.gms.internal.transportation_consumer.zzgb;
import com.google.android.gms.internal.transportation_consumer.zzgd;
import com.google.android.gms.internal.transportation_consumer.zzge;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Location;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerMetadata;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the consumer SDK's session renderer (the renderer is not rebuilt): it starts the
 * shown session, as the app's callers expect of showing one, and draws its vehicle, pickup and drop-off markers and its routes as plain markers and polylines on
 * the map, moves them as the session's live data changes, fits the camera to the trip while the
 * auto camera is on, and tells the route callback the remaining distance and time of each update.
 * The markers and routes take their styles from the map style it is handed
 * ({@code zzcc}: a caller's style, else the SDK's default).
 */
final class SessionMapController
    implements ConsumerController, GoogleMap.OnMarkerClickListener {
  private final GoogleMap map;
  private final int densityScale;
  private final Map<zzgd, Marker> markers = new EnumMap<>(zzgd.class);
  private final Map<zzga, Polyline> routes = new EnumMap<>(zzga.class);
  /** The map's style (zzcc), which the markers and routes are drawn with. */
  private final ConsumerMapStyle style;
  private final List<Runnable> detach = new ArrayList<>();
  private final Observer<zzge> markerObserver = this::drawMarker;
  private final Observer<zzgb> routeObserver = this::drawRoute;
  private final Observer<zzfu> tripObserver = camera -> onTripUpdate();
  private Session activeSession;
  private boolean autoCamera = true;
  private OnProjectedRouteUpdateCallback routeCallback;
  private OnConsumerMarkerClickCallback markerClickCallback;

  SessionMapController(GoogleMap map, int densityScale, ConsumerMapStyle style) {
    this.map = map;
    this.densityScale = densityScale;
    this.style = style;
  }

  @Override
  public void showSession(Session session) {
    hideAllSessions();
    activeSession = session;
    for (Object data : session.getPickupLocations()) {
      observe((LiveData<zzge>) data, markerObserver);
    }
    for (Object data : session.getTrafficSegments()) {
      observe((LiveData<zzgb>) data, routeObserver);
    }
    observe(session.getTripLiveData(), tripObserver);
    session.start();
  }

  private <T> void observe(LiveData<T> data, Observer<T> observer) {
    data.observeForever(observer);
    detach.add(() -> data.removeObserver(observer));
  }

  @Override
  public void hideAllSessions() {
    for (Runnable step : detach) step.run();
    detach.clear();
    for (Marker marker : markers.values()) marker.remove();
    markers.clear();
    for (Polyline route : routes.values()) route.remove();
    routes.clear();
    activeSession = null;
  }

  private void drawMarker(zzge value) {
    Marker marker = markers.get(value.zza());
    LatLng position = value.zzb() == null ? null : value.zzb().zza();
    if (position == null) {
      if (marker != null) markers.remove(value.zza()).remove();
      return;
    }
    if (marker == null) {
      MarkerOptions markerStyle = style.getMarkerStyleOptions(markerType(value.zza()));
      MarkerOptions options = markerStyle != null ? markerStyle : value.zzc();
      options = options == null ? new MarkerOptions() : zzge.zzg(options);
      marker = map.addMarker(options.position(position));
      markers.put(value.zza(), marker);
    }
    marker.setPosition(position);
    marker.setRotation(value.zzb().zzb());
  }

  private void drawRoute(zzgb value) {
    Polyline route = routes.get(value.zza());
    List<LatLng> points = value.zzb() == null ? new ArrayList<>() : new ArrayList<>(value.zzb());
    if (points.isEmpty()) {
      if (route != null) routes.remove(value.zza()).remove();
      return;
    }
    if (route == null) {
      PolylineOptions routeStyle = style.getPolylineStyleOptions((Integer) zzgb.zza.zzb().get(value.zza()));
      PolylineOptions options = routeStyle != null ? routeStyle : value.zzh();
      options = options == null ? new PolylineOptions() : zzgb.zzi(options);
      routes.put(value.zza(), map.addPolyline(options.addAll(points)));
    } else {
      route.setPoints(points);
    }
  }

  private void onTripUpdate() {
    applyAutoCamera();
    if (routeCallback != null && activeSession instanceof JourneySharingSession) {
      TripInfo trip = ((JourneySharingSession) activeSession).getData();
      if (trip != null && trip.getNextWaypoint() != null) {
        Long eta = trip.getNextWaypoint().getETAMillis();
        Integer meters = trip.getActiveRouteRemainingDistanceMeters();
        // Seconds are whole and never negative: an ETA 90,500 ms ahead gives 90, and one already
        // past gives 0. A missing ETA or distance is passed on as null.
        routeCallback.onProjectedRouteUpdate(ProjectedRouteEta.builder()
            .setRemainingTimeSeconds(eta == null ? null : Math.max(0, (eta - System.currentTimeMillis()) / 1000))
            .setDistanceMeters(meters == null ? null : meters.doubleValue())
            .build());
      }
    }
  }

  /** Fits the camera to the shown trip while the auto camera is on. */
  void applyAutoCamera() {
    CameraUpdate update = autoCamera ? getCameraUpdate() : null;
    if (update != null) map.animateCamera(update);
  }

  private static int markerType(zzgd kind) {
    return zzge.zza.zzb().get(kind);
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    for (Map.Entry<zzgd, Marker> entry : markers.entrySet()) {
      if (entry.getValue() == marker && markerClickCallback != null) {
        int type = markerType(entry.getKey());
        Location location = Location.create(marker.getPosition());
        markerClickCallback.onConsumerMarkerClick(new MarkerMetadata() {
          @Override
          public int getMarkerType() {
            return type;
          }

          @Override
          public Location getLocation() {
            return location;
          }
        });
      }
    }
    return false;
  }

  @Override
  public void setAutoCameraEnabled(boolean enabled) {
    autoCamera = enabled;
    applyAutoCamera();
  }

  @Override
  public boolean isAutoCameraEnabled() {
    return autoCamera;
  }

  @Override
  public Session getActiveSession() {
    return activeSession;
  }

  @Override
  public ConsumerMapStyle getConsumerMapStyle() {
    return style;
  }

  @Override
  public CameraUpdate getCameraUpdate() {
    zzfu camera = activeSession == null ? null : activeSession.getTripStatus();
    return camera == null ? null : camera.zzg(densityScale, zzcg.zzd().zza(), zzcg.zzd().zzb());
  }

  @Override
  public void setOnProjectedRouteUpdateCallback(OnProjectedRouteUpdateCallback callback) {
    routeCallback = callback;
  }

  @Override
  public void setOnConsumerMarkerClickCallback(OnConsumerMarkerClickCallback callback) {
    markerClickCallback = callback;
  }

  @Override
  public Marker getConsumerMarker(int markerType) {
    for (Map.Entry<zzgd, Marker> entry : markers.entrySet()) {
      if (markerType(entry.getKey()) == markerType) return entry.getValue();
    }
    return null;
  }
}
