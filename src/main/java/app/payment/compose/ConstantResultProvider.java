/*
 * Returns a constant picked by the action code: Unit for 0 and 1, and Defaults.DEFAULT for every
 * other code.
 */
package app.payment.compose;

import defaults.Defaults;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConstantResultProvider implements Function0 {
    public final int action;

    /**
     * The code is the only state kept, so invoking this has no side effects.
     */
    public ConstantResultProvider(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Defaults.DEFAULT;
        }
    }
}
