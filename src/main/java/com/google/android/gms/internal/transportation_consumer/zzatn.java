/*
 * Builds a seven-entry int table once, at class load, after calling zzaqh.zza(). Builder
 * constructors across the package take a zzatn parameter but are passed null.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzatn {
    static final int[] zza;

    static {
        zzaqh.zza();
        int[] iArr = new int[7];
        zza = iArr;
        try {
            // The slots get the values 1 to 7 in a fixed order, each exactly once. For example,
            // slot 3 gets 1 and slot 0 gets 6.
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
