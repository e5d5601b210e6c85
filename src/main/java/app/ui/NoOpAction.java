/*
 * Acts as a Function0 that returns Unit for every variant, since both branches of the switch do
 * the same thing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction implements Function0 {
    // Selects which body invoke runs.
    public final int variant;

    /**
     * Any int is accepted: 0 selects the first branch, and every other value selects the default.
     */
    public NoOpAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
