/*
 * Extends zzhu with a zzhv value held in zzc, which is fixed when an instance is constructed.
 */
package com.google.android.gms.internal.transportation_consumer;

public class zzhw extends zzhu {
    final zzhv zzc;

    public zzhw(zzig parent, zzhw item, boolean desiredAccessor) {
        super(parent, item, true);
        // The copy shares the source item's zzhv instance rather than taking a new one.
        zzc = item.zzc;
    }

    public zzhw(zzig parent, String id, zzhv limit) {
        super(parent, id);
        // A new item keeps the zzhv it is given; zzhs.zza is a zzhv of this kind.
        zzc = limit;
    }
}
