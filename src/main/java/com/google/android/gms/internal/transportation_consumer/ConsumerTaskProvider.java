package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.tasks.Task;

/**
 * Only the static provideTask is usable. get always throws.
 */
public final class ConsumerTaskProvider implements Provider {
    public static Task provideTask() {
        Task connect = ConsumerApiClient.connect();
        TaskUtils.check(connect);
        return connect;
    }

    @Override
    public final Object get() {
        throw new NullPointerException();
    }
}
