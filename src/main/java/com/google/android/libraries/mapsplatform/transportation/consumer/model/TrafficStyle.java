package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Holds the styling preferences to apply to traffic data visualization. */
public abstract class TrafficStyle {

  // Z-index offsets added to traffic polylines for each speed type.
  public static final float TRAFFIC_NORMAL_Z_INDEX_ADDITION = 0.01f;
  /**
   * Slower traffic gets a higher offset, so a jam (0.03) draws above slow (0.02), which draws
   * above normal (0.01).
   */
  public static final float TRAFFIC_SLOW_Z_INDEX_ADDITION = 0.02f;
  public static final float TRAFFIC_JAM_Z_INDEX_ADDITION = 0.03f;

  /** Returns whether traffic data is visualized. */
  public abstract Boolean getTrafficVisibility();

  /**
   * Returns color for specified speed.
   *
   * @param speedType Speed type of a {@link TrafficData.SpeedReadingInterval}.
   */
  public abstract Integer getTrafficColor(int speedType);

  /**
   * Returns a builder holding this style's settings.
   */
  public abstract Builder toBuilder();

  public static Builder builder() {
    return new TrafficStyleBuilderImpl();
  }

  @Override
  public abstract int hashCode();

  @Override
  public abstract boolean equals(Object other);

  /** Builds {@link TrafficStyle} instances. */
  public abstract static class Builder {

    /** Enables or disables the visualization of traffic. */
    public abstract Builder setTrafficVisibility(Boolean isVisible);

    /**
     * Sets color for specified speed.
     *
     * @param speedType Speed type of a {@link TrafficData.SpeedReadingInterval}.
     */
    public abstract Builder setTrafficColor(int speedType, Integer colorValue);

    /**
     * Validity of the speed types and colors depends on the concrete builder.
     */
    public abstract TrafficStyle build();
  }
}
