package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

/**
 * Stand-in for the consumer SDK's map view (the renderer is not rebuilt): it hosts the stand-in
 * {@link MapView}, forwards the owner's lifecycle to it through {@link zzcf}, keeps the shared map
 * size current through {@link zzce} and hands a {@link ConsumerGoogleMap} to the ready callback.
 */
public class ConsumerMapView extends FrameLayout {
  /** The size listener, kept so {@link zzcf} can detach it. */
  zzce zza;
  private MapHost host;
  private MapView mapView;

  public ConsumerMapView(Context context) {
    super(context);
  }

  public ConsumerMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Creates the map for this view and hands it to {@code callback} once it is ready. */
  public void getConsumerGoogleMapAsync(
      ConsumerGoogleMap.ConsumerMapReadyCallback callback,
      LifecycleOwner lifecycleOwner,
      GoogleMapOptions options) {
    if (mapView == null) {
      mapView = new MapView(getContext(), options);
      addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      mapView.onCreate(null);
      zza = new zzce(this);
      mapView.getViewTreeObserver().addOnGlobalLayoutListener(zza);
      mapView.getViewTreeObserver().addOnGlobalLayoutListener(new zzcd(this));
      lifecycleOwner.getLifecycle().addObserver(new zzcf(this, null));
      host = new MapHost(getContext(), getResources().getDisplayMetrics().densityDpi / 160);
    }
    host.setReadyCallback(callback);
    mapView.getMapAsync(host);
  }

  /** The map host, told once the map view has been laid out. */
  MapHost zza() {
    return host;
  }

  void zzb(MapHost value) {
    host = value;
  }

  MapView zzc() {
    return mapView;
  }

  void zzd(zzce value) {
    zza = value;
  }

  void zze(MapView value) {
    mapView = value;
  }
}
