/*
 * Zero-argument lambda whose kind picks the work: kind 0 asks a LoginViewModel to request login,
 * and any other kind drains the finisher list e of a q3.e_2 holder and returns their combined
 * output.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PendingTasksFinisher implements Function0 {
    public final Object target;
    public final int kind;

    public PendingTasksFinisher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((LoginViewModel) target).requestLogin$passengerapp();
                return Unit.INSTANCE;
            }
            default: {
                // Runs every pending finisher, gathers their results and clears the queue.
                final q3.e_2 pending = (q3.e_2) target;
                final List finishers = pending.e;
                final ArrayList result = new ArrayList<>();
                // The size is read once, so finishers added during the loop are not run; each
                // finisher must return a List, and results [a] and [b, c] give [a, b, c].
                int size = ((Collection) finishers).size();
                for (int i = 0; i < size; i++) {
                    kotlin.collections.CollectionsKt.addAll(result, (Iterable) (List) ((Function0) finishers.get(i)).invoke());
                }
                pending.e = kotlin.collections.EmptyList.INSTANCE;
                return result;
            }
        }
    }
}
