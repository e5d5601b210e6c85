/*
 * Extends zzhu with a copy-style constructor, a constructor that takes an id, and zzc, which hands
 * a reader to the inherited zza.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzhz extends zzhu {
    public zzhz(zzig parent, zzhz source, boolean desiredAccessor, byte[] b) {
        super(parent, source, true);
    }

    public final void zzc(zzic reader) {
        // Calls the inherited zza with the fixed values 0 and 1 and the given reader.
        zza(0L, 1L, reader);
    }

    public zzhz(zzig parent, String id, byte[] b) {
        super(parent, id);
    }
}
