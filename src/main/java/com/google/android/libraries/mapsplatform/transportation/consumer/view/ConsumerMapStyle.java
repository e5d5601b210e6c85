package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.PolylineType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

/**
 * A controller that coordinates map styles such as traffic style for the corresponding type of
 * polylines.
 */
public interface ConsumerMapStyle {

  /** Return the corresponding {@param polylineType}'s traffic style. */
  TrafficStyle getPolylineTrafficStyle(@PolylineType int polylineType);

  /** Set the corresponding {@param polylineType}'s traffic style. */
  void setPolylineTrafficStyle(
      @PolylineType int polylineType, TrafficStyle trafficStyle);

  /**
   * Returns the style options currently stored for the given polyline type.
   */
  PolylineOptions getPolylineStyleOptions(@PolylineType int polylineType);

  /**
   * Returns the style options currently stored for the given marker type.
   */
  MarkerOptions getMarkerStyleOptions(@MarkerType int markerType);

  /**
   * Stores style options to be applied to polylines of the given type.
   */
  void setPolylineStyleOptions(
      @PolylineType int polylineType, PolylineOptions polylineOptions);

  /**
   * Stores drawing options to be applied to markers of the given type.
   */
  void setMarkerStyleOptions(@MarkerType int markerType, MarkerOptions drawingOptions);
}
