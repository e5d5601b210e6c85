package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

/** Provides data defining the color palette used to define the traffic state for a polyline. */
public abstract class ConsumerPolylineTrafficStyle {

  /** Provides a color to render the polyline when no traffic data is provided. */
  public abstract Integer getNoDataColor();

  /**
   * Provides a color to render the polyline when traffic data defines the traffic is within the
   * normal bounds.
   */
  public abstract Integer getNormalColor();

  /**
   * Provides a color to render the polyline when traffic data defines the traffic is moving slower
   * than the normal bounds.
   */
  public abstract Integer getSlowColor();

  /** Provides a color to render the polyline when traffic data defines a traffic jam. */
  public abstract Integer getTrafficJamColor();

  /**
   * Traffic coloring defaults to false through builder(), while the colors have no default.
   */
  public abstract boolean getIsTrafficVisible();

  /** Returns a newly created {@link Builder} object. */
  public static Builder builder() {
    // Only the visibility flag is preset; all four colors stay null until set.
    return new ConsumerPolylineTrafficStyleBuilderImpl()
        .setIsTrafficVisible(false);
  }

  /** Returns a Builder for the current ConsumerPolylineTrafficStyle. */
  public abstract Builder toBuilder();

  /** Defines the builder capable of creating a new {@link ConsumerPolylineTrafficStyle} object. */
  public abstract static class Builder {

    /**
     * Boxed Integer, so null can be passed to leave a color undefined.
     */
    public abstract Builder setNoDataColor(Integer color);

    public abstract Builder setNormalColor(Integer color);

    public abstract Builder setSlowColor(Integer color);

    public abstract Builder setTrafficJamColor(Integer color);

    public abstract Builder setIsTrafficVisible(boolean isVisible);

    public abstract ConsumerPolylineTrafficStyle build();
  }
}
