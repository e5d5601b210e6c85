/*
 * A no-argument callback that does nothing but return Unit, usable as an empty action.
 */
package app.booking.datetimeselect;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DefaultUnitSupplier implements Function0 {
    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
