/*
 * Orders byte arrays lexicographically by signed byte value, and puts a shorter array first when
 * it is a prefix of the longer one. Arguments that are not byte[] fail the cast with a
 * ClassCastException.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Comparator;

final class zzht implements Comparator {
    public zzht() {
    }

    @Override
    public final int compare(Object a, Object b) {
        byte[] aBytes = (byte[]) a;
        byte[] bBytes = (byte[]) b;
        int minLength = Math.min(aBytes.length, bBytes.length);
        for (int i = 0; i < minLength; i++) {
            byte aByte = aBytes[i];
            byte bByte = bBytes[i];
            if (aByte != bByte) {
                // Bytes are signed, so 0x80 (-128) sorts before 0x01. The difference of two bytes
                // always fits in an int without overflow.
                return aByte - bByte;
            }
        }
        // When all shared positions match, the length difference decides: [1] sorts before [1, 2],
        // and equal arrays give 0.
        return aBytes.length - bBytes.length;
    }
}
