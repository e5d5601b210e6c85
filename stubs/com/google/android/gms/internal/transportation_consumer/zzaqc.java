package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the builder base of the consumer SDK's protobuf-lite messages: it builds into a
 * fresh mutable instance of its message, which its generated setters fill.
 */
public abstract class zzaqc {
    protected zzaqi zza;

    protected zzaqc(zzaqi defaultInstance) {
        if (defaultInstance != null) {
            zza = (zzaqi) defaultInstance.zzp(zzaqi.NEW_MUTABLE_INSTANCE, null, null);
        }
    }

    /** The message built. */
    public final zzaqi zzn() {
        return zza;
    }
}
