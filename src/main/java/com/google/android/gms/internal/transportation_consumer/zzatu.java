/*
 * Builds zzatv messages. zza finishes a zzass child builder with zzn() and stores the zzast it
 * returns, after the inherited zzi() call.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatu extends zzaqc implements zzarv {
    private zzatu() {
        super(null);
        throw null;
    }

    public final zzatu zza(zzass routeSegment) {
        zzi();
        zzatv.zze((zzatv) this.zza, (zzast) routeSegment.zzn());
        return this;
    }

    public zzatu(zzatn field_switch_map) {
        super(zzatv.zzd());
    }
}
