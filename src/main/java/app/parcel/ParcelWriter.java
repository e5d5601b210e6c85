/*
 * Writes two ints in order; second is unboxed, so it must be non-null.
 */
package app.parcel;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeIntegerPair(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second.intValue());
    }
}
