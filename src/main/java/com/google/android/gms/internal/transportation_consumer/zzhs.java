/*
 * Holds one shared zzhv instance, a zzhr of 1048576 bytes, created once when the class loads.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzhs {

    public static final zzhv zza = new zzhr(1048576L);
}
