/*
 * Holds camera settings in which only the included points, the bounds padding in pixels and the
 * animation duration carry values, while the target and zoom getters always return null. Instances
 * come from AutoCameraStateDataBuilder.build, which passes null for target and zoom. equals
 * accepts any CameraStateData whose target and zoom are both null, and hashCode folds only the
 * three stored fields.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.LatLng;

/**
 * Immutable {@link CameraStateData} whose target and zoom are always null.
 */
final class AutoCameraStateData extends CameraStateData {
  /**
   * May be null, since the builder does not require setPoints; equals and hashCode both handle
   * that case.
   */
  private final zzwg includedPoints;
  private final int boundsPaddingPx;
  private final int animationDurationMs;

  public AutoCameraStateData(
      zzwg includedPoints,
      int boundsPaddingPx,
      LatLng target,
      Integer zoom,
      int animationDurationMs, 
      byte[] _null) {
    this.includedPoints = includedPoints;
    this.boundsPaddingPx = boundsPaddingPx;
    this.animationDurationMs = animationDurationMs;
  }

  @Override
  public final zzwg<LatLng> getIncludedPoints() {
    return includedPoints;
  }

  @Override
  public final int getBoundsPaddingPx() {
    return boundsPaddingPx;
  }

  @Override
  public final LatLng getTarget() {
    return null;
  }
  
  @Override
  public final Integer getZoom() {
    return null;
  }

  @Override
  public final int getAnimationDurationMs() {
    return animationDurationMs;
  }

  @Override
  public final String toString() {
    return "CameraStateData{"
         + "includedPoints=" + includedPoints + ", "
         + "boundsPaddingPx=" + boundsPaddingPx + ", "
         + "target=" + /* target= */ null + ", "
         + "zoom=" + /* zoom= */ null + ", "
         + "animationDurationMs=" + animationDurationMs
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CameraStateData) {
      CameraStateData that = (CameraStateData) o;
      // A null includedPoints matches only a null from the other object; otherwise zzwg's own
      // equals decides. The other object counts as equal only when its own target and zoom are
      // both null.
      return ((this.includedPoints == null) ? (that.getIncludedPoints() == null) : this.includedPoints.equals(that.getIncludedPoints()))
           && this.boundsPaddingPx == that.getBoundsPaddingPx()
           && that.getTarget() == null
           && that.getZoom() == null
           && this.animationDurationMs == that.getAnimationDurationMs();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 then XORs in the field. The three
    // multiplications below keep the target and zoom slots in field order, because XOR with 0
    // changes nothing.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (includedPoints == null) ? 0 : this.includedPoints.hashCode();
    h$ *= 1000003;
    h$ ^= boundsPaddingPx;
    // target and zoom are always null and contribute 0
    h$ *= 1000003;
    h$ *= 1000003;
    h$ *= 1000003;
    h$ ^= animationDurationMs;
    return h$;
  }

}
