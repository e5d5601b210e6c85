package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.ArgumentChecks;

/** Contains options that configure the behavior of a trip. */
public abstract class TripModelOptions {

  /** 1 second, the default and minimum value for the refresh interval. */
  public static final long DEFAULT_REFRESH_INTERVAL_MILLIS = 1000L;

  /**
   * Returns the refresh interval in milliseconds for reporting trip updates. Defaults to 1 second.
   * The value must be equal to or greater than 1 second to be accepted.
   */
  public abstract long getRefreshIntervalMillis();

  /**
   * Returns a builder holding this model's options.
   */
  public abstract Builder toBuilder();

  public static Builder builder() {
    TripModelOptionsBuilder builder = new TripModelOptionsBuilder();
    // Starts at the minimum, so building without setting an interval passes the check.
    builder.setRefreshIntervalMillis(DEFAULT_REFRESH_INTERVAL_MILLIS);
    return builder;
  }

  /** Builds {@link TripModelOptions} instances. */
  public abstract static class Builder {

    /**
     * Not checked here; values below 1000 ms fail only in build.
     */
    public abstract Builder setRefreshIntervalMillis(long refreshIntervalMillis);

    public abstract TripModelOptions autoBuild();

    /**
     * Returns a {@link TripModelOptions} with the specified values, checking that the refresh
     * interval is not below {@code DEFAULT_REFRESH_INTERVAL_MILLIS}.
     */
    public TripModelOptions build() {
      TripModelOptions tripModelOptions = autoBuild();
      // Rejects intervals below 1000 ms, for example 500; exactly 1000 is accepted.
      ArgumentChecks.checkArgument(
          tripModelOptions.getRefreshIntervalMillis() >= DEFAULT_REFRESH_INTERVAL_MILLIS,
          "Refresh interval value must be equal to or greater than 1000ms");
      return tripModelOptions;
    }
  }
}
