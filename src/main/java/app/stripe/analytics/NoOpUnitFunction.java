/*
 * Callback that ignores its argument and always returns Unit.INSTANCE.
 */
package app.stripe.analytics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NoOpUnitFunction implements Function1 {

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
