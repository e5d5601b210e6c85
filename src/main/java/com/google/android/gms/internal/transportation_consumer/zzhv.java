/*
 * Declares no methods; it serves as the type of zzhw's zzc field and of zzhs's shared instance,
 * and zzhr implements it.
 */
package com.google.android.gms.internal.transportation_consumer;

public interface zzhv {
}
