/*
 * Accumulates marker type, position and rotation, and builds an AutoConsumerMarkerData once the
 * type and the rotation have both been set. position is optional and passes through as null if
 * never set. Setters return this, so calls chain in any order, and a repeated call to the same
 * setter overwrites the earlier value.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;

final class AutoConsumerMarkerDataBuilder extends ConsumerMarkerDataBuilder {
  private int markerType;
  private LatLng position;
  private float rotation;
  /**
   * Bit 0x1 marks markerType as set and bit 0x2 marks rotation. A primitive left at its default of
   * 0 cannot be told apart from a set 0, so build checks this mask instead.
   */
  private byte initBits;
  
  public AutoConsumerMarkerDataBuilder() {
  }

  /** @return a ConsumerMarkerDataBuilder with "markerType" explicitly set */
  @Override
  public final ConsumerMarkerDataBuilder setMarkerType(
      int markerType) {
    this.markerType = markerType;
    initBits |= 0x1;
    return this;
  }

  /** @return a ConsumerMarkerDataBuilder with "position" explicitly set */
  @Override
  public final ConsumerMarkerDataBuilder setPosition(LatLng position) {
    this.position = position;
    return this;
  }

  /** @return a ConsumerMarkerDataBuilder with "rotation" explicitly set */
  @Override
  public final ConsumerMarkerDataBuilder setRotation(float rotation) {
    this.rotation = rotation;
    initBits |= 0x2;
    return this;
  }

  /** @return newly built ConsumerMarkerData */
  @Override
  public final ConsumerMarkerData build() {
    if (initBits == 0x3) {
      return new AutoConsumerMarkerData(
          markerType, position, rotation, null);
    }
    // Example: after only setMarkerType, initBits is 0x1, so the exception reads "Missing required
    // properties: rotation".
    StringBuilder builder = new StringBuilder();
    if ((initBits & 0x1) == 0) {
      builder.append(" markerType");
    }
    if ((initBits & 0x2) == 0) {
      builder.append(" rotation");
    }
    throw new IllegalStateException("Missing required properties:" + builder);
  }
}
