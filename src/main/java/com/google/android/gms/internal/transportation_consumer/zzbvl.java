/*
 * Declares one method, zzb, which takes no arguments and returns an Object.
 */
package com.google.android.gms.internal.transportation_consumer;

public interface zzbvl {
    Object zzb();
}
