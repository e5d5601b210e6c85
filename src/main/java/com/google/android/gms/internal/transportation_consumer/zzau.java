/*
 * Handles incoming binder calls for the callback interface named in the constructor. It passes the
 * payload of transaction 2 to zzb and returns false for any other code.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class zzau extends zzb implements zzav {
    public zzau() {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction 2 carries a status followed by a byte array.
        if (code == 2) {
            Status parcelable = (Status) zzc.zza(data, Status.CREATOR);
            // Parcel reads are positional, so the array can only be read after the Status.
            byte[] blob = data.createByteArray();
            zzc.zzb(data);
            zzb(parcelable, blob);
            return true;
        } else {
            return false;
        }
    }
}
