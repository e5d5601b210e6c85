/*
 * Holds an immutable provider id and Fleet Engine address pair; equality and hashing use only
 * these two strings, and toBuilder copies them back into a fresh zza builder for modification.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import util.CacheManager;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.transportation_consumer.zzazy;

import strings.StringAppender;

final class zzb extends ConsumerApiOptions {
  /** Provider id. */
  private final String zza;
  /** Fleet Engine address. */
  private final String zzb;

  /**
   * Equal to any ConsumerApiOptions implementation whose provider id and address match, not just
   * to another zzb.
   */
  public final boolean equals(Object o) {
    boolean result;
    if (o == this) {
      result = true;
    } else if (o instanceof ConsumerApiOptions) {
      ConsumerApiOptions that = (ConsumerApiOptions)o;
      if (this.zza.equals(that.getProviderId()) && this.zzb.equals(that.getFleetEngineAddress())) {
        that.zza();
        result = true;
      } else {
        result = false;
      }
    } else {
      result = false;
    }

    return result;
  }

  public final String getFleetEngineAddress() {
    return this.zzb;
  }

  public final String getProviderId() {
    return this.zza;
  }

  public final int hashCode() {
    // Combines both string hashes with the multiplier 1000003: the provider hash is XORed with it
    // and multiplied, the address hash is XORed in, then the whole is multiplied again; int
    // overflow wraps silently.
    return ((this.zza.hashCode() ^ 1000003) * 1000003 ^ this.zzb.hashCode()) * 1000003;
  }

  public final ConsumerApiOptions.Builder toBuilder() {
    return new zza(this);
  }

  /**
   * For provider "p" and address "a" this yields ConsumerApiOptions{providerId=p,
   * fleetEngineAddress=a, clientInterceptor=null}.
   */
  public final String toString() {
    String providerId = this.zza;
    String fleetEngineAddress = this.zzb;
    StringBuilder builder = new StringBuilder(CacheManager.totalLength(providerId.length() + 51, 25, fleetEngineAddress));
    StringAppender.appendAll(builder, "ConsumerApiOptions{providerId=", providerId, ", fleetEngineAddress=", fleetEngineAddress);
    return builder.append(", clientInterceptor=null}").toString();
  }

  @ShowFirstParty
  @Override
  public final zzazy zza() {
    return null;
  }

  public zzb(String providerId, String fleetEngineAddress, zzazy clientInterceptor, byte[] bytes) {
    this.zza = providerId;
    this.zzb = fleetEngineAddress;
  }
}
