/*
 * Builds an AutoConsumerMarkerListData from a marker type set by setListType and a positions list
 * set by setMarkers. If either is still missing, it throws IllegalStateException naming each
 * missing one.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwl;

final class AutoConsumerMarkerListDataBuilder extends ConsumerMarkerListDataBuilder {
  private int markerType;
  private zzwl positions;
  private byte initBits;
  
  public AutoConsumerMarkerListDataBuilder() {
  }

  @Override
  public final ConsumerMarkerListDataBuilder setListType(int markerType) {
    this.markerType = markerType;
    // Plain assignment works here because 0x1 is the only bit this builder tracks.
    initBits = 0x1;
    return this;
  }

  @Override
  public final ConsumerMarkerListDataBuilder setMarkers(zzwl positions) {
    this.positions = positions;
    return this;
  }

  @Override
  public final ConsumerMarkerListData build() {
    // positions has no mask bit; a null reference is what marks it unset. Passing null to
    // setMarkers therefore leaves it counted as missing.
    if (initBits == 0x1 && positions != null) {
      return new AutoConsumerMarkerListData(
          markerType, positions, null);
    }
    StringBuilder builder = new StringBuilder();
    if ((initBits & 0x1) == 0) {
      builder.append(" markerType");
    }
    if (positions == null) {
      builder.append(" positions");
    }
    throw new IllegalStateException("Missing required properties:" + builder);
  }
}
