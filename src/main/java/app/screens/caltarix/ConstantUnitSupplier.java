package app.screens.caltarix;

import kotlin.Unit;

/**
 * Always returns Unit.INSTANCE whatever kind holds; the switch keeps one shape for every kind value.
 */
public final class ConstantUnitSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ConstantUnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
