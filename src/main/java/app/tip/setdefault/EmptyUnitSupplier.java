/*
 * A Function0 that returns Unit for every kind value. Each branch of the switch gives the same
 * result, so invoking it has no effect.
 */
package app.tip.setdefault;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitSupplier implements Function0 {
    public final int kind;

    public EmptyUnitSupplier(int i) {
        this.kind = i;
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
