/*
 * Holds an immutable camera state of included points, a bounds padding and an animation duration,
 * with value-style equals, hashCode and toString. The constructor discards its LatLng and Integer
 * arguments, so target and zoom always read back as null.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

final class zzfk extends zzfu {
  private final zzwg zza;
  private final int zzb;
  private final int zzc;

  /**
   * Only the points, the padding (n) and the duration (n3) are kept; latLng, n2 and the trailing
   * byte array are ignored.
   */
  public zzfk(zzwg points, int n, LatLng latLng, Integer n2, int n3, byte[] unused) {
    this.zza = points;
    this.zzb = n;
    this.zzc = n3;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof zzfu)) return false;
    zzfu cameraState = (zzfu)object;
    // Equality covers the points (null-safe), the padding and the duration against any zzfu.
    // Target and zoom are not compared, since this class always reports them as null.
    if (!(this.zza == null ? cameraState.zza() == null : this.zza.equals(cameraState.zza())) || !(this.zzb == cameraState.zzb())) return false;
    cameraState.zzc();
    cameraState.zzd();
    if (!(this.zzc == cameraState.zze())) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int n = this.zza == null ? 0 : this.zza.hashCode();
    n = (n ^ 1000003) * 1000003 ^ this.zzb;
    // 583896283 is 1000003 cubed, stepping over the always-null target and zoom
    return n * 583896283 ^ this.zzc;
  }

  @Override
  public final String toString() {
    String points = String.valueOf(this.zza);
    int n = this.zzb;
    int n2 = this.zzc;
    // The capacity estimate adds the label text lengths to the lengths of the three values, so the
    // builder rarely needs to grow.
    StringBuilder stringBuilder = new StringBuilder(points.length() + 43 + String.valueOf(n).length() + 46 + String.valueOf(n2).length() + 1);
    stringBuilder.append("CameraState{includedPoints=").append(points);
    stringBuilder.append(", boundsPadding=").append(n);
    stringBuilder.append(", target=");
    stringBuilder.append("null");
    stringBuilder.append(", zoom=");
    stringBuilder.append("null");
    stringBuilder.append(", animationDurationMs=").append(n2);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }

  @Override
  public final zzwg zza() {
    return this.zza;
  }

  @Override
  public final int zzb() {
    return this.zzb;
  }

  @Override
  public final LatLng zzc() {
    return null;
  }

  @Override
  public final Integer zzd() {
    return null;
  }

  @Override
  public final int zze() {
    return this.zzc;
  }
}
