package com.google.android.gms.internal.transportation_consumer;

/**
 * The base of the items zzhw, zzhx and zzhz: the owner it is made for and its
 * id, a copy taking the id of the item copied; a range is handed to a reader with the item.
 */
public class zzhu {
    final zzig zza;
    final String zzb;

    zzhu(zzig parent, String id) {
        this.zza = parent;
        this.zzb = id;
    }

    zzhu(zzig parent, zzhu item, boolean copied) {
        this.zza = parent;
        this.zzb = item.zzb;
    }

    final void zza(long from, long to, zzic reader) {
        reader.zza(this, from, to);
    }
}
