package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

/** The consumer SDK's styled marker metadata builder contract; zze delegates to zzd. */
public abstract class zzgc {
    public abstract zzgc zza(zzgd markerKind);

    public abstract zzgc zzb(zzfy markerMetadata);

    public abstract zzgc zzc(MarkerOptions markerStyleOptions);

    public abstract zzge zzd();

    public final zzge zze() {
        return zzd();
    }
}
