package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.FixedList;
import com.google.android.gms.internal.transportation_consumer.FixedSet;
import com.google.android.gms.maps.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/** Representation of a traffic data. */
public abstract class TrafficData {

  /** A range of the path, given by point indices, that has a single speed type. */
  public abstract static class SpeedReadingInterval {
    /**
     * SOURCE retention: the constants are plain ints at runtime, so any int can reach
     * getSpeedType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeedType {
      int NO_DATA = 0;
      int NORMAL = 1;
      int SLOW = 2;
      int TRAFFIC_JAM = 3;
    }

    /**
     * Lists the four known speed types, for example to check an incoming value.
     */
    private static final FixedSet speedTypes =
        FixedSet.of(
            SpeedType.NO_DATA, SpeedType.NORMAL, SpeedType.SLOW, SpeedType.TRAFFIC_JAM);

    /** The four known speed types (the map style's default traffic colours are keyed by them). */
    public static FixedSet zza() {
      return speedTypes;
    }

    /**
     * Returns whether speed interval is unavailable, normal, slow, or traffic jam between two
     * location points.
     */
    @SpeedType
    public abstract int getSpeedType();

    /**
     * The first location point, specified as the index in the {@link TrafficData#getPath()} list,
     * with respect to which the speed type interval is defined.
     */
    public abstract int getStartIndex();

    /** The second location point, in a similar fashion to {@link #getStartIndex()}. */
    public abstract int getEndIndex();

    public abstract Builder toBuilder();

    /** Builds {@link SpeedReadingInterval} instances. */
    public abstract static class Builder {
      public abstract Builder setSpeedType(@SpeedType int speedType);

      /**
       * An index into the path list of the owning TrafficData.
       */
      public abstract Builder setStartIndex(int startIndex);

      public abstract Builder setEndIndex(int endIndex);

      public SpeedReadingInterval build() {
        return autoBuild();
      }

      public abstract SpeedReadingInterval autoBuild();
    }

    public static Builder builder() {
      return new SpeedReadingIntervalBuilder();
    }

    public static FixedSet getSpeedTypes() {
      return speedTypes;
    }

    @Override
    public final String toString() {
      String readingSpeedType;
      // Unknown values print as their number, for example speed type 7 prints as "7".
      switch (getSpeedType()) {
        case SpeedType.NO_DATA:
          readingSpeedType = "NO_DATA";
          break;
        case SpeedType.NORMAL:
          readingSpeedType = "NORMAL";
          break;
        case SpeedType.SLOW:
          readingSpeedType = "SLOW";
          break;
        case SpeedType.TRAFFIC_JAM:
          readingSpeedType = "TRAFFIC_JAM";
          break;
        default:
          readingSpeedType = Integer.toString(getSpeedType());
      }

      int start = getStartIndex();
      int end = getEndIndex();

      // Example: NORMAL from 0 to 5 prints "[speedtype:NORMAL start:0 end:5]".
      return "[speedtype:"
          + readingSpeedType
          + " start:"
          + start
          + " end:"
          + end
          + "]";
    }
  }

  /** Points which make the path. */
  public abstract List<LatLng> getPath();

  /**
   * List of {@link SpeedReadingInterval} associated to the path. It defines under what category of
   * speeds the road is between two location points.
   *
   * @see SpeedReadingInterval
   */
  public abstract List<SpeedReadingInterval> getSpeedReadingIntervals();

  public abstract Builder toBuilder();

  /** Builds {@link TrafficData} instances. */
  public abstract static class Builder {
    public abstract Builder setPath(List<LatLng> path);

    public abstract Builder setSpeedReadingIntervals(
        List<SpeedReadingInterval> speedReadingIntervals);

    /** Generates a {@link TrafficData} instance. */
    public TrafficData build() {
      return autoBuild();
    }

    public abstract TrafficData autoBuild();
  }

  /** Initializing a {@link Builder}. */
  public static Builder builder() {
    return new TrafficDataBuilder();
  }

  @Override
  public final String toString() {
    // Copies the intervals before iterating, so the loop runs over a fixed snapshot.
    FixedList<SpeedReadingInterval> taIntervals =
        FixedList.copyOf(getSpeedReadingIntervals());
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < taIntervals.size(); ++i) {
      sb.append(taIntervals.get(i));
      // Commas only between items; an empty list yields an empty string and the path is never
      // printed.
      if (i < taIntervals.size() - 1) {
        sb.append(",");
      }
    }
    return sb.toString();
  }
}
