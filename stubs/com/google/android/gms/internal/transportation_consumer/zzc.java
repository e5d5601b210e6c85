package com.google.android.gms.internal.transportation_consumer;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' parcel helpers the SDK's binder stubs read with (Play services is
 * not served).
 */
public final class zzc {
    private zzc() {
    }

    /** Reads a parcelable written with a presence flag before it; null when absent. */
    public static <T extends Parcelable> T zza(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Fails when the parcel holds more than the transaction read. */
    public static void zzb(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }
}
