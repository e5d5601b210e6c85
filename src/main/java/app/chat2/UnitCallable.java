/*
 * Callable that does nothing and returns Unit, usable as a no-op task.
 */
package app.chat2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UnitCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return Unit.INSTANCE;
    }
}
