package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the binder stub of the Play services settings service's callbacks (Play services is
 * not served): one method a callback, each with the call's status and its result where it has
 * one. No file tells the interface's descriptor or transaction codes: it is known by its
 * class name, and no transaction reaches the callbacks.
 */
public abstract class zzaw extends zzb {
    protected zzaw() {
        super(zzaw.class.getName());
    }

    public abstract void zzb(Status status);

    public abstract void zzc(Status status);

    public abstract void zzd(Status status);

    public abstract void zze(Status status);

    public abstract void zzf(Status status, zzo result);

    public abstract void zzg(Status status);

    public abstract void zzh(Status status, zzs result);

    public abstract void zzi(Status status, zzq result);

    public abstract void zzj(Status status);

    public abstract void zzk(Status status, zzv result);

    public abstract void zzl(Status status, zzo result);

    public abstract void zzm(Status status, long value);

    public abstract void zzn(Status status);

    public abstract void zzo(Status status, zzz result);

    public abstract void zzp(Status status);

    public abstract void zzq(Status status, long value);
}
