/*
 * Completes a TaskCompletionSource from status callbacks: each override passes its Status, plus a
 * result when there is one, to TaskUtil.setResultOrApiException, which sets the task's result when
 * the status succeeds and otherwise fails the task with an ApiException.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzai extends zzaw {
    /**
     * The single source that every callback completes; it is supplied by the constructor and never
     * replaced.
     */
    private final TaskCompletionSource zza;

    public zzai(TaskCompletionSource source, byte[] unused) {
        this.zza = source;
    }

    @Override
    public final void zzb(Status status) {
        // With no result argument, a successful status completes the task with null.
        TaskUtil.setResultOrApiException(status, zza);
    }

    @Override
    public final void zzc(Status status) {
        TaskUtil.setResultOrApiException(status, zza);
    }

    @Override
    public final void zzd(Status status) {
        TaskUtil.setResultOrApiException(status, zza);
    }

    @Override
    public final void zze(Status status) {
        TaskUtil.setResultOrApiException(status, zza);
    }

    @Override
    public final void zzf(Status status, zzo result) {
        // On success the task completes with the zzo result as given; on failure that result is
        // ignored.
        TaskUtil.setResultOrApiException(status, result, zza);
    }

    @Override
    public final void zzg(Status status) {
        TaskUtil.setResultOrApiException(status, zza);
    }

    @Override
    public final void zzh(Status status, zzs result) {
        TaskUtil.setResultOrApiException(status, result, zza);
    }

    @Override
    public final void zzi(Status status, zzq result) {
        TaskUtil.setResultOrApiException(status, result, zza);
    }

    @Override
    public final void zzj(Status status) {
        TaskUtil.setResultOrApiException(status, zza);
    }

    @Override
    public final void zzk(Status status, zzv result) {
        TaskUtil.setResultOrApiException(status, result, zza);
    }

    @Override
    public final void zzl(Status status, zzo result) {
        TaskUtil.setResultOrApiException(status, result, zza);
    }

    @Override
    public final void zzm(Status status, long value) {
        // The long argument is not passed on, so on success the task's result is null rather than
        // the number.
        TaskUtil.setResultOrApiException(status, null, zza);
    }

    @Override
    public final void zzn(Status status) {
        TaskUtil.setResultOrApiException(status, zza);
    }

    @Override
    public final void zzo(Status status, zzz result) {
        TaskUtil.setResultOrApiException(status, result, zza);
    }

    @Override
    public final void zzp(Status status) {
        TaskUtil.setResultOrApiException(status, zza);
    }

    @Override
    public final void zzq(Status status, long value) {
        // Unlike zzm, the long is boxed with Long.valueOf and becomes the task result on success.
        TaskUtil.setResultOrApiException(status, Long.valueOf(value), zza);
    }
}
