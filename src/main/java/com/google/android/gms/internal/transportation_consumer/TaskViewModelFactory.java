/*
 * Builds ConsumerViewModelImpl instances that all share the one Task given at construction.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s0_2;

import com.google.android.gms.tasks.Task;

public final class TaskViewModelFactory extends s0_2.c_2 {
    private final Task task;

    public TaskViewModelFactory(Task task) {
        this.task = task;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass only selects the cast: a class that ConsumerViewModelImpl cannot be cast to
        // throws ClassCastException.
        return (ViewModel) modelClass.cast(new ConsumerViewModelImpl(this.task));
    }
}
