/*
 * Binder interface with one callback that delivers a Status and a byte array; as an IInterface
 * method it may throw RemoteException.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface zzav extends IInterface {
    void zzb(Status status, byte[] data) throws RemoteException;
}
