package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

/** Terminal location class used to represent pick-up and drop-off locations. */
public abstract class TerminalLocation extends Location {
  /** Returns the terminal point id. */
  public abstract String getTerminalPointId();

  /** Returns the access point id. */
  public abstract String getAccessPointId();

  /** Returns the description of this terminal. */
  public abstract String getDescription();

  /** Returns the label of this terminal. */
  public abstract String getLabel();

  /**
   * Returns a builder for a terminal location at the given position.
   *
   * @param latLng the position
   */
  public static Builder builder(LatLng latLng) {
    // The position is set up front; every other field is left unset.
    TerminalLocationBuilder builder = new TerminalLocationBuilder();
    builder.setLatLng(latLng);
    return builder;
  }

  /** Returns the terminal location at the given latLng. */
  public static TerminalLocation create(LatLng latLng) {
    // Builds with only the position, leaving ids, label and description unset.
    return builder(latLng).build();
  }

  /** Builds {@link TerminalLocation} instances. */
  public abstract static class Builder {
    /**
     * Returns this builder to allow chaining.
     */
    public abstract TerminalLocation.Builder setTerminalPointId(String terminalPointId);

    public abstract TerminalLocation.Builder setAccessPointId(String accessPointId);

    public abstract TerminalLocation.Builder setLabel(String label);

    public abstract TerminalLocation.Builder setDescription(String description);

    public abstract TerminalLocation.Builder setLatLng(LatLng latLng);

    /**
     * Goes through autoBuild so a check can be added here without changing callers.
     */
    public TerminalLocation build() {
      return autoBuild();
    }

    public abstract TerminalLocation autoBuild();
  }
}
