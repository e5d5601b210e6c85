/*
 * No-argument function that returns StateDefaults.INITIAL when switch_field is 1, and Unit for 0
 * or any other value.
 */
package edit.names;

import fn.NoArgFunction;

import kotlin.Unit;

import state.StateDefaults;

public final class SwitchSupplier implements NoArgFunction {
    public final int switch_field;

    public SwitchSupplier(int i) {
        this.switch_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switch_field) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return StateDefaults.INITIAL;
            default:
                return Unit.INSTANCE;
        }
    }
}
