/*
 * Supplies the task from ConsumerApiClient.connect(): provideTask passes it to zzaxc.zza and
 * returns that same task, while get throws NullPointerException.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.tasks.Task;

import javax.inject.Provider;

public final class ConsumerTaskProvider implements Provider {
    public static Task provideTask() {
        Task connect = ConsumerApiClient.connect();
        zzaxc.zza(connect);
        return connect;
    }

    @Override
    public final Object get() {
        throw new NullPointerException();
    }
}
