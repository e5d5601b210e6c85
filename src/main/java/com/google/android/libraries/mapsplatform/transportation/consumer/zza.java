/*
 * Builds ConsumerApiOptions values: the two setters store a provider id and a Fleet Engine
 * address, and zza() checks that both are set before it creates the immutable zzb value, which
 * build() then checks for empty strings.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.gms.internal.transportation_consumer.zzazy;

final class zza extends ConsumerApiOptions.Builder {
  /** Fleet Engine address. */
  private String zzb;
  /** Provider id. */
  private String zza;

  @Override
  public final ConsumerApiOptions.Builder setFleetEngineAddress(String fleetEngineAddress) {
    // Null is rejected at once, so the later missing-property check only sees values that were
    // never set.
    if (fleetEngineAddress == null) {
      throw new NullPointerException("Null fleetEngineAddress");
    } else {
      this.zzb = fleetEngineAddress;
      return this;
    }
  }

  @Override
  public final ConsumerApiOptions.Builder setProviderId(String providerId) {
    if (providerId == null) {
      throw new NullPointerException("Null providerId");
    } else {
      this.zza = providerId;
      return this;
    }
  }

  @Override
  public final ConsumerApiOptions zza() {
    String missing = "";
    if (this.zza == null) {
      missing = missing.concat(" providerId");
    }

    if (this.zzb == null) {
      String current = String.valueOf(missing);
      missing = current.concat(" fleetEngineAddress");
    }

    // Each unset property adds its name, so with neither set the message reads "Missing required
    // properties: providerId fleetEngineAddress"; the interceptor passed on is always null.
    if (missing.isEmpty()) {
      return new zzb(this.zza, this.zzb, (zzazy) null, (byte[]) null);
    } else {
      missing = String.valueOf(missing);
      throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    }
  }

  public zza() {
  }

  public zza(ConsumerApiOptions source) {
    this.zza = source.getProviderId();
    this.zzb = source.getFleetEngineAddress();
  }
}
