/*
 * Implements the zzhv interface and is constructed with a size in bytes; zzhs creates one with
 * 1048576, which is 1024 × 1024.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzhr implements zzhv {

    public zzhr(long sizeInBytes) {
    }
}
