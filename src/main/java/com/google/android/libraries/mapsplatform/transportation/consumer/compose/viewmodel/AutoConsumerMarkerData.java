/*
 * Immutable marker value made of a marker type, a map position and a rotation, produced by
 * AutoConsumerMarkerDataBuilder. equals accepts any ConsumerMarkerData and compares through its
 * getters. hashCode folds the same three fields, so equal objects hash alike.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;

/**
 * Immutable implementation of {@link ConsumerMarkerData}.
 */
final class AutoConsumerMarkerData extends ConsumerMarkerData {
  private final int markerType;
  private final LatLng position;
  private final float rotation;

  public AutoConsumerMarkerData(
      int markerType, 
      LatLng position, 
      float rotation, 
      byte[] _null) {
    this.markerType = markerType;
    this.position = position;
    this.rotation = rotation;
  }

  @Override
  public final int getMarkerType() {
    return markerType;
  }

  @Override
  public final LatLng getPosition() {
    return position;
  }

  @Override
  public final float getRotation() {
    return rotation;
  }

  @Override
  public final String toString() {
    return "ConsumerMarkerData{"
         + "markerType=" + markerType + ", "
         + "position=" + position + ", "
         + "rotation=" + rotation
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumerMarkerData) {
      ConsumerMarkerData that = (ConsumerMarkerData) o;
      // position may be null because the builder does not require it. rotation is compared by its
      // int bits, so NaN equals NaN while 0.0f and -0.0f differ, matching the floatToIntBits use
      // in hashCode.
      return this.markerType == that.getMarkerType()
           && ((this.position == null) ? (that.getPosition() == null) : this.position.equals(that.getPosition()))
           && Float.floatToIntBits(this.rotation) == Float.floatToIntBits(that.getRotation());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 before XORing in that field's hash, so
    // the order of the fields affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= markerType;
    h$ *= 1000003;
    h$ ^= (position == null) ? 0 : this.position.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(rotation);
    return h$;
  }

}
