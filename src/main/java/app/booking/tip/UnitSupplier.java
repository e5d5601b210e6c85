package app.booking.tip;

import kotlin.Unit;

import function.Callback0;

public final class UnitSupplier implements Callback0 {

    @Override
    public final Object invoke() {
        // Always returns the unit value and has no other effect.
        return Unit.INSTANCE;
    }
}
