/*
 * A no-argument function that does nothing and returns Unit.INSTANCE on each call.
 */
package app.booking.tip;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
