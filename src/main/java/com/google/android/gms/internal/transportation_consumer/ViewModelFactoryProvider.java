/*
 * Wraps a Task in a new TaskViewModelFactory through the static provideFactory; get itself throws
 * NullPointerException.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.tasks.Task;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
    public static TaskViewModelFactory provideFactory(Task task) {
        return new TaskViewModelFactory(task);
    }

    @Override
    public final Object get() {
        throw new NullPointerException();
    }
}
