/*
 * Holds a seven-entry int table filled once at class load, with every index 0 to 6 mapped to a
 * distinct value from 1 to 7. Calling zzaqh.values() first makes that class initialize before the
 * table is built.
 */
package com.google.android.gms.internal.transportation_consumer;

final class EnumOrdinalMap {
    /**
     * For example, ordinalMap[3] is 1, ordinalMap[0] is 6 and ordinalMap[1] is 7.
     */
    static final int[] ordinalMap;

    static {
        zzaqh.values();
        int[] iArr = new int[7];
        ordinalMap = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
