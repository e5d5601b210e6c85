package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.transportation_consumer.zzha;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * A wrapper fragment around {@link SupportMapFragment} that simplifies the lifecycle of the Google
 * Map object and its callbacks.
 *
 * <p>This fragment uses a {@link MapHost} to communicate with the hosted support map fragment. The
 * {@link MapHost} is released in the fragment's {@link #onDestroy()}.
 *
 * <p>To utilize this helper:
 *
 * <ul>
 *   <li>Instead of adding/inflating a {@link SupportMapFragment} to your layout, add this fragment.
 *   <li>In {@code Activity#onCreate(Bundle)}, add a {@link
 *       ConsumerGoogleMap.ConsumerMapReadyCallback} via {@link
 *       #getConsumerGoogleMapAsync(ConsumerGoogleMap.ConsumerMapReadyCallback)}.
 * </ul>
 */
public class ConsumerMapFragment extends SupportMapFragment {

  /**
   * Kept so onDestroy can detach it; the MapLayoutListener added alongside it is not kept.
   */
  ViewTreeObserver.OnGlobalLayoutListener layoutListener;
  private MapHost mapHelper;
  private ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback;

  /** Creates and initializes a new {@link ConsumerMapFragment}. */
  public static ConsumerMapFragment newInstance(GoogleMapOptions googleMapOptions) {
    ConsumerMapFragment mapFragment = new ConsumerMapFragment();
    Bundle bundle = new Bundle();
    // The argument key must match the key the map fragment reads its GoogleMapOptions from.
    bundle.putParcelable("MapOptions", googleMapOptions);
    mapFragment.setArguments(bundle);

    return mapFragment;
  }

  /**
   * Runs only once both a callback and a map host exist, so it fires whichever of onCreate or
   * getConsumerGoogleMapAsync happens last.
   */
  private void requestMap() {
    if (readyCallback != null && mapHelper != null) {
      mapHelper.setReadyCallback(readyCallback);
      // Calls the superclass directly because this class's getMapAsync always throws.
      super.getMapAsync(mapHelper);
    }
  }

  /**
   * Call to set a readyCallback that will get when the {@link SupportMapFragment} has been loaded.
   */
  public void getConsumerGoogleMapAsync(ConsumerGoogleMap.ConsumerMapReadyCallback readyCallback) {
    // Errors are logged and rethrown, leaving the exception seen by the caller unchanged.
    try {
      this.readyCallback = readyCallback;
      requestMap();
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * Retrieves the map from the support map fragment. Consuming client should use {@link
   * #getConsumerGoogleMapAsync(ConsumerGoogleMap.ConsumerMapReadyCallback)} to retrieve a {@link
   * ConsumerGoogleMap} instance.
   */
  @Override
  public void getMapAsync(OnMapReadyCallback callback) {
    // Plain map callbacks are refused so every map goes through the MapHost wrapper.
    throw new UnsupportedGetMapAsyncException();
  }

  /**
   * Initialize the {@link MapHost} and attempt to load a map.
   *
   * @inheritDoc
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);

      mapHelper = new MapHost();

      // Host must be attached before requestMap, which hands it to the support fragment as the map
      // callback.
      mapHelper.attach(this, ScreenSize.getInstance());
      requestMap();
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /** Releases the map host, and removes the view tree listener. */
  @Override
  public void onDestroy() {
    try {
      super.onDestroy();

      if (mapHelper != null) {
        // Cleared to null so a later requestMap does nothing after destruction.
        mapHelper.release();
        mapHelper = null;
      }
      if (layoutListener != null) {
        View view = getView();
        if (view != null) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
      }
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /** Adds the global layout listeners to the view. */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    try {
      super.onViewCreated(view, savedInstanceState);

      view.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this, view));

      layoutListener = (new LayoutListener(this, view));
      view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  public final MapHost getMapHelper() {
    return mapHelper;
  }
}
