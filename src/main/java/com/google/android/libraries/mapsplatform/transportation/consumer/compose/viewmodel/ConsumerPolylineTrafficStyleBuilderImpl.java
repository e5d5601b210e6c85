/*
 * Collects the settings of a ConsumerPolylineTrafficStyle through chained setters and builds a
 * ConsumerPolylineTrafficStyleValue. Only isTrafficVisible is required, and the single bit in
 * initBits tracks it. The four colors are boxed Integers that may stay null and are passed on
 * unchanged. The copy constructor used by toBuilder takes every field from an existing style and
 * marks the flag set.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

final class ConsumerPolylineTrafficStyleBuilderImpl extends ConsumerPolylineTrafficStyle.Builder {
  private boolean isTrafficVisible;
  private Integer normalColor;
  private Integer slowColor;
  private Integer trafficJamColor;
  private Integer noDataColor;

  /**
   * Bit 0b1 is set once isTrafficVisible has a value, since the boolean default of false cannot
   * show whether it was set.
   */
  private byte initBits;
  public ConsumerPolylineTrafficStyleBuilderImpl() {
  }
  @Override
  public ConsumerPolylineTrafficStyle build() {
    // Without a call to setIsTrafficVisible or a copied source, initBits is 0 and the message
    // reads "Missing required properties: isTrafficVisible".
    if (initBits != 0b1) {
      StringBuilder missing = new StringBuilder();
      if ((initBits & 0b1) == 0) {
        missing.append(" isTrafficVisible");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new ConsumerPolylineTrafficStyleValue(
        this.isTrafficVisible,
        this.normalColor,
        this.slowColor,
        this.trafficJamColor,
        this.noDataColor,
        null);
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setIsTrafficVisible(boolean isTrafficVisible) {
    this.isTrafficVisible = isTrafficVisible;
    // Assigns rather than ORs because this is the only flag bit.
    initBits = (byte) 0b1;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setNoDataColor( Integer noDataColor) {
    this.noDataColor = noDataColor;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setNormalColor( Integer normalColor) {
    this.normalColor = normalColor;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setSlowColor( Integer slowColor) {
    this.slowColor = slowColor;
    return this;
  }

  @Override
  public ConsumerPolylineTrafficStyle.Builder setTrafficJamColor( Integer trafficJamColor) {
    this.trafficJamColor = trafficJamColor;
    return this;
  }

  public ConsumerPolylineTrafficStyleBuilderImpl(ConsumerPolylineTrafficStyle source) {
    this.isTrafficVisible = source.getIsTrafficVisible();
    this.normalColor = source.getNormalColor();
    this.slowColor = source.getSlowColor();
    this.trafficJamColor = source.getTrafficJamColor();
    this.noDataColor = source.getNoDataColor();
    // Marks the flag set because the visibility value was copied from the source.
    initBits = (byte) 0b1;
  }

}
