/*
 * Moves a JobCore field from the expected state to the given scopes object by compare-and-set. It
 * retries while the field still holds the expected value and returns quietly once the field holds
 * anything else.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdates {
    public static void setIfExpected(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, JobCore jobCore, ExpectedState expectedState, ViewModelScopes viewModelScopes) {
        while (!atomicReferenceFieldUpdater.compareAndSet(jobCore, expectedState, viewModelScopes)) {
            if (atomicReferenceFieldUpdater.get(jobCore) != expectedState) {
                return;
            }
        }
    }
}
