/*
 * Fills, once when the class loads, a seven-entry table that pairs each slot from 0 to 6 with a
 * distinct case number from 1 to 7.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzahp {
    // Switch table indexed by the ordinals of the message operations.
    static final int[] zza;

    static {
        zzaqh.zza();
        zza = new int[7];
        try {
            // For instance, slot 4 is given 2, and slot 0 is given 6.
            zza[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
