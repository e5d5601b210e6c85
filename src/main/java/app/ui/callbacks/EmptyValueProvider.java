/*
 * Returns Unit for kind 0 and the constant e_2.a.a for every other kind.
 */
package app.ui.callbacks;

import kotlin.Unit;

import coil3.compose.e_2;

import kotlin.jvm.functions.Function0;

public final class EmptyValueProvider implements Function0 {
    public final int kind;

    public EmptyValueProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;

            default:
                return e_2.a.a;

        }
    }
}
