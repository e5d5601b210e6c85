package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.transportation_consumer.zzazy;
import com.google.android.gms.internal.transportation_consumer.zzus;

public abstract class ConsumerApiOptions {

  public static Builder builder() {
    // The builder starts with the default endpoint so that only the provider id must be supplied.
    // The address is a setting (passengerapp.fleetEngine.address); Fleet Engine's is the default.
    return new zza().setFleetEngineAddress(
        System.getProperty("passengerapp.fleetEngine.address", "fleetengine.googleapis.com:443"));
  }

  /** Returns the Fleet Engine address. */
  public abstract String getFleetEngineAddress();

  /** Returns the provider ID. */
  public abstract String getProviderId();

  /** Returns the converter of this ConsumerApiOptions to ConsumerApiOptions.Builder. */
  public abstract Builder toBuilder();

  /**
   * Not exposed to callers outside the first party.
   */
  @ShowFirstParty
  public abstract zzazy zza();

  public abstract static class Builder {
    /** Sets the Fleet Engine address. */
    public abstract Builder setFleetEngineAddress(String fleetEngineAddress);

    /** Sets the provider ID. */
    public abstract Builder setProviderId(String providerId);

    /**
     * Checks only that the fields are set; build() adds the non-empty checks.
     */
    public abstract ConsumerApiOptions zza();

    /** Builds a new {@link ConsumerApiOptions} instance. */
    public ConsumerApiOptions build() {
      ConsumerApiOptions consumerApiOptions = zza();
      // The zza() check above rejects null fields; these checks reject empty strings.
      zzus.zzb(!consumerApiOptions.getFleetEngineAddress().isEmpty(),
        "FleetEngine address cannot be empty.");
      zzus.zzb(!consumerApiOptions.getProviderId().isEmpty(),"Provider id cannot be empty.");

      return consumerApiOptions;
    }
  }
}
