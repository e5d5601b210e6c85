package com.google.android.gms.internal.transportation_consumer;

/**
 * Reads a GetTrip reply into a {@link zzda} trip's builder (for its callers, the polling
 * trip model {@code zzdv} and the callback forwarder {@code zzdy}): the versions the reply carries
 * for each part of the trip, and the proto's defaults (an empty name, unknown status and type) for
 * the fields the reply does not carry.
 */
public final class zzcy {
    private zzcy() {
    }

    public static zzcz zzb(zzaym trip) {
        return new zzcn().zza("").zzb(0).zzc(0).zzd(0).zze(0)
                .zzr(trip.zzad())
                .zzu(trip.zzag())
                .zzo(trip.zzas())
                .zzx(trip.zzS());
    }
}
