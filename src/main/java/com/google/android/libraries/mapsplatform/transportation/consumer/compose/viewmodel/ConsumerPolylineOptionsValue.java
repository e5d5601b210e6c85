/*
 * Holds one set of polyline drawing options in final fields, fixed by the constructor and read
 * through getters, with equals, hashCode and toString over all ten fields. endCap and startCap are
 * used without null checks, so they need to be non-null, which the builder's build enforces.
 * pattern and tag may be null and are null-checked in every comparison. toBuilder hands the
 * current values to a new builder, so a caller can change some of them and build another value.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;

final class ConsumerPolylineOptionsValue extends ConsumerPolylineOptions {
  private final int color;
  private final Cap endCap;
  private final boolean isGeodesic;
  private final int jointType;
  private final zzwg<PatternItem> pattern;
  private final Cap startCap;
  private final Object tag;
  private final boolean visible;
  private final float width;
  private final float zIndex;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ConsumerPolylineOptions implementation and compares through its getters; only
    // pattern and tag are checked for null.
    if (o instanceof ConsumerPolylineOptions) {
      ConsumerPolylineOptions that = (ConsumerPolylineOptions) o;
      // Floats are compared by floatToIntBits rather than ==, so two NaN widths count as equal
      // while 0.0f and -0.0f differ. This keeps equals consistent with hashCode.
      return this.color == that.getColor()
          && this.endCap.equals(that.getEndCap())
          && this.isGeodesic == that.getIsGeodesic()
          && this.jointType == that.getJointType()
          && (this.pattern == null ? that.getPattern() == null : this.pattern.equals(that.getPattern()))
          && this.startCap.equals(that.getStartCap())
          && (this.tag == null ? that.getTag() == null : this.tag.equals(that.getTag()))
          && this.visible == that.isVisible()
          && Float.floatToIntBits(this.width) == Float.floatToIntBits(that.getWidth())
          && Float.floatToIntBits(this.zIndex) == Float.floatToIntBits(that.getZIndex());
    }
    return false;
  }

  @Override
  public  int getColor() {
    return color;
  }

  @Override
  public   Cap getEndCap() {
    return endCap;
  }

  @Override
  public   boolean getIsGeodesic() {
    return isGeodesic;
  }

  @Override
  public   int getJointType() {
    return jointType;
  }

  @Override
  public   zzwg<PatternItem> getPattern() {
    return pattern;
  }

  @Override
  public   Cap getStartCap() {
    return startCap;
  }

  @Override
  public   Object getTag() {
    return tag;
  }

  @Override
  public   float getWidth() {
    return width;
  }

  @Override
  public   float getZIndex() {
    return zIndex;
  }

  @Override
  public   boolean isVisible() {
    return visible;
  }

  @Override
  public int hashCode() {
    // Uses the same 1000003 multiply-then-XOR fold, in the same field order as equals. A boolean
    // adds 1231 for true and 1237 for false, a null pattern or tag adds 0, and a float adds its
    // raw bits; for example, a width of 1.0f adds 0x3F800000.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.color;
    h$ *= 1000003;
    h$ ^= this.endCap.hashCode();
    h$ *= 1000003;
    h$ ^= this.isGeodesic ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.jointType;
    h$ *= 1000003;
    h$ ^= (pattern == null) ? 0 : this.pattern.hashCode();
    h$ *= 1000003;
    h$ ^= this.startCap.hashCode();
    h$ *= 1000003;
    h$ ^= (tag == null) ? 0 : this.tag.hashCode();
    h$ *= 1000003;
    h$ ^= this.visible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.width);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.zIndex);
    return h$;
  }

  @Override
  public ConsumerPolylineOptions.Builder toBuilder() {
    // The new builder has every required flag set, so calling build on it right away returns an
    // equal value when both caps are non-null.
    return new ConsumerPolylineOptionsBuilderImpl(this);
  }

  @Override
  public String toString() {
    return "ConsumerPolylineOptions{"
        + "color=" + color + ", "
        + "endCap=" + endCap + ", "
        + "isGeodesic=" + isGeodesic + ", "
        + "jointType=" + jointType + ", "
        + "pattern=" + pattern + ", "
        + "startCap=" + startCap + ", "
        + "tag=" + tag + ", "
        + "visible=" + visible + ", "
        + "width=" + width + ", "
        + "ZIndex=" + zIndex
        + "}";
  }

  /**
   * Stores every argument as given; non-null caps are guaranteed only when the value comes from
   * the builder's build.
   */
  public ConsumerPolylineOptionsValue(
      int color,
      Cap endCap,
      boolean isGeodesic,
      int jointType,
      zzwg<PatternItem> pattern,
      Cap startCap,
      Object tag,
      boolean visible,
      float width,
      float zIndex,
      byte[] unused) {
    this.color = color;
    this.endCap = endCap;
    this.isGeodesic = isGeodesic;
    this.jointType = jointType;
    this.pattern = pattern;
    this.startCap = startCap;
    this.tag = tag;
    this.visible = visible;
    this.width = width;
    this.zIndex = zIndex;
  }

}
