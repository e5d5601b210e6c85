/*
 * No-op function that returns Unit.INSTANCE on every call and has no side effects.
 */
package app.history;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
