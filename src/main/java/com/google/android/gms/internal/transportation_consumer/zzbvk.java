/*
 * Has a constructor that takes a string and a long but stores neither.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzbvk {
    public zzbvk(String str, long value) {
    }
}
