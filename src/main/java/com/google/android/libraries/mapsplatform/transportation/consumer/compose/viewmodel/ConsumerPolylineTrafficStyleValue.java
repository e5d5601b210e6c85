/*
 * Holds one polyline traffic style: a visibility flag and four optional colors, fixed by the
 * constructor and read through getters. equals, hashCode and toString cover all five fields and
 * treat a null color as its own value, so a style with no slow color differs from one with any
 * slow color. toBuilder returns a builder preloaded with these values.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

final class ConsumerPolylineTrafficStyleValue extends ConsumerPolylineTrafficStyle {
  private final boolean isTrafficVisible;
  private final Integer normalColor;
  private final Integer slowColor;
  private final Integer trafficJamColor;
  private final Integer noDataColor;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract type's getters: two nulls in the same slot match, but a null
    // against a value does not.
    if (o instanceof ConsumerPolylineTrafficStyle) {
      ConsumerPolylineTrafficStyle that = (ConsumerPolylineTrafficStyle) o;
      return this.isTrafficVisible == that.getIsTrafficVisible()
          && (this.normalColor == null ? that.getNormalColor() == null : this.normalColor.equals(that.getNormalColor()))
          && (this.slowColor == null ? that.getSlowColor() == null : this.slowColor.equals(that.getSlowColor()))
          && (this.trafficJamColor == null ? that.getTrafficJamColor() == null : this.trafficJamColor.equals(that.getTrafficJamColor()))
          && (this.noDataColor == null ? that.getNoDataColor() == null : this.noDataColor.equals(that.getNoDataColor()));
    }
    return false;
  }

  @Override
  public   boolean getIsTrafficVisible() {
    return isTrafficVisible;
  }

  @Override
  public Integer getNoDataColor() {
    return noDataColor;
  }

  @Override
  public Integer getNormalColor() {
    return normalColor;
  }

  @Override
  public Integer getSlowColor() {
    return slowColor;
  }

  @Override
  public Integer getTrafficJamColor() {
    return trafficJamColor;
  }

  @Override
  public int hashCode() {
    // Uses the 1000003 multiply-then-XOR fold. true adds 1231 and false adds 1237, a null color
    // adds 0, and a set color adds its Integer hash, which is the int itself. So a normalColor of
    // 0 and a null normalColor both add 0, and only equals tells them apart.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.isTrafficVisible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (normalColor == null) ? 0 : this.normalColor.hashCode();
    h$ *= 1000003;
    h$ ^= (slowColor == null) ? 0 : this.slowColor.hashCode();
    h$ *= 1000003;
    h$ ^= (trafficJamColor == null) ? 0 : this.trafficJamColor.hashCode();
    h$ *= 1000003;
    h$ ^= (noDataColor == null) ? 0 : this.noDataColor.hashCode();
    return h$;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder toBuilder() {
    // The copied builder already has its required flag set, so build on it succeeds and returns an
    // equal style.
    return new ConsumerPolylineTrafficStyleBuilderImpl(this);
  }

  @Override
  public String toString() {
    return "ConsumerPolylineTrafficStyle{"
        + "isTrafficVisible=" + isTrafficVisible + ", "
        + "normalColor=" + normalColor + ", "
        + "slowColor=" + slowColor + ", "
        + "trafficJamColor=" + trafficJamColor + ", "
        + "noDataColor=" + noDataColor
        + "}";
  }

  /**
   * Performs no checks, so any of the four colors may be null.
   */
  public ConsumerPolylineTrafficStyleValue(
      boolean isTrafficVisible,
      Integer normalColor,
      Integer slowColor,
      Integer trafficJamColor,
      Integer noDataColor,
      byte[] unused) {
    this.isTrafficVisible = isTrafficVisible;
    this.normalColor = normalColor;
    this.slowColor = slowColor;
    this.trafficJamColor = trafficJamColor;
    this.noDataColor = noDataColor;
  }

}
