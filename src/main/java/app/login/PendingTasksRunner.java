/*
 * Zero-argument lambda with two jobs chosen by kind: kind 0 tracks a LogoutAlertViewedEvent
 * through the LoginViewModel's analytics, and any other kind drains the task list d of a q3.e_2
 * holder and returns the flattened results.
 */
package app.login;

import app.ui.common.ViewModelAnalyticsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.events3.LogoutAlertViewedEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PendingTasksRunner implements Function0 {
    public final Object target;
    public final int kind;

    public PendingTasksRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final LoginViewModel vm = (LoginViewModel) target;
                // trackAsync receives the view model and its analytics instance together with the
                // event singleton.
                ViewModelAnalyticsKt.trackAsync(vm, vm.getAnalytics$passengerapp(), LogoutAlertViewedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // Runs every pending task, gathers their results and clears the queue.
                final q3.e_2 pending = (q3.e_2) target;
                final List tasks = pending.d;
                final ArrayList result = new ArrayList<>();
                int size = ((Collection) tasks).size();
                for (int i = 0; i < size; i++) {
                    kotlin.collections.CollectionsKt.addAll(result, (Iterable) (List) ((Function0) tasks.get(i)).invoke());
                }
                // d is replaced with the empty list only after every task has run, so a task that
                // throws leaves d unchanged and the results gathered so far are discarded.
                pending.d = kotlin.collections.EmptyList.INSTANCE;
                return result;
            }
        }
    }
}
