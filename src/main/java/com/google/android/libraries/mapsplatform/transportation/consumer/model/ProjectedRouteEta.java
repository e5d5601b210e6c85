/*
 * Value type for remaining time in seconds and distance in meters, created through its abstract
 * builder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** ETA details for a projected route. */
public abstract class ProjectedRouteEta {
  public abstract Long getRemainingTimeSeconds();

  public abstract Double getDistanceMeters();

  /** Builds {@link ProjectedRouteEta} instances */
  public abstract static class Builder {
    public abstract Builder setRemainingTimeSeconds(Long remainingSeconds);

    public abstract Builder setDistanceMeters(Double meters);

    public abstract ProjectedRouteEta build();
  }

  /**
   * Unlike Route.builder, no field is pre-set here.
   */
  public static Builder builder() {
    return new ProjectedRouteEtaBuilder();
  }
}
