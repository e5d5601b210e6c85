/*
 * No-argument function that does nothing and returns Unit; StateMapper passes it as the action of
 * the p1_2 it builds.
 */
package app.payment.sheet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
