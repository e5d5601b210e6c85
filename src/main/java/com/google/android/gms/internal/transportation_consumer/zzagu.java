/*
 * Builds a seven-slot int table once, at class initialisation, after calling zzaqh.zza(); zzagv
 * accepts this class but never reads it.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzagu {
    static final int[] zza;

    static {
        zzaqh.zza();
        // Final contents for indexes 0 to 6 are 6, 7, 3, 1, 2, 4, 5, so slot 5 holds 4.
        int[] array = new int[7];
        zza = array;
        try {
            array[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
