package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.internal.transportation_consumer.zzazg;
import com.google.android.gms.internal.transportation_consumer.zzfi;

final class zze implements Runnable {
  private final Context zza;

  public zze(Context context) {
    this.zza = context;
  }

  /**
   * Runs on the background executor started by initialize; the version string matches
   * getRaltaRaVersion.
   */
  public final void run() {
    int unused = ConsumerApi.zza;
    zzfi.zza(this.zza, "3.0.0");
    zzazg.zzb();
  }
}
