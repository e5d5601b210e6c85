/*
 * Extends zzhu with a single constructor that passes the parent, the source and true to the
 * superclass.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzhx extends zzhu {
    public zzhx(zzig parent, zzhx source, boolean desiredAccessor, byte[] b) {
        super(parent, source, true);
    }
}
