/*
 * Polyline kinds; zzgb.zza maps code 1 to ACTIVE_ROUTE and code 2 to REMAINING_ROUTE.
 */
package com.google.android.gms.internal.transportation_consumer;

public enum zzga {
    ACTIVE_ROUTE,
    REMAINING_ROUTE;

}
