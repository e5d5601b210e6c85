/*
 * Immutable pairing of a marker type with a zzwl of TerminalLocation positions, produced by
 * AutoConsumerMarkerListDataBuilder. equals compares against any ConsumerMarkerListData through
 * its getters, and hashCode folds the same two fields.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwl;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;

/**
 * Immutable implementation of {@link ConsumerMarkerListData}.
 */
final class AutoConsumerMarkerListData extends ConsumerMarkerListData {
  private final int markerType;
  private final zzwl positions;

  public AutoConsumerMarkerListData(
      int markerType, 
      zzwl positions, 
      byte[] _null) {
    this.markerType = markerType;
    this.positions = positions;
  }

  @Override
  public final int getMarkerType() {
    return markerType;
  }

  @Override
  public final zzwl<TerminalLocation> getPositions() {
    return positions;
  }

  @Override
  public final String toString() {
    return "ConsumerMarkerListData{"
         + "markerType=" + markerType + ", "
         + "positions=" + positions
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumerMarkerListData) {
      ConsumerMarkerListData that = (ConsumerMarkerListData) o;
      // positions is used without a null check. The builder refuses to build with null positions,
      // so instances made through it have a value here.
      return this.markerType == that.getMarkerType()
           && this.positions.equals(that.getPositions());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: markerType 2 gives (1 * 1000003) ^ 2 = 1000001 before the positions step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= markerType;
    h$ *= 1000003;
    h$ ^= positions.hashCode();
    return h$;
  }

}
