/*
 * Abstract camera-state builder: set the points, padding and animation duration, then build with
 * zzd, which the final zze forwards to.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

public abstract class zzft {
    public abstract zzft zza(List points);

    public abstract zzft zzb(int boundsPadding);

    public abstract zzft zzc(int animationDurationMs);

    public abstract zzfu zzd();

    public final zzfu zze() {
        return this.zzd();
    }
}
