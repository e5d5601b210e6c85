/*
 * Zero-argument wrapper that invokes the stored Function0 and returns Unit instead of the action's
 * own result.
 */
package app.payment3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public UnitAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both kinds make the same call, so kind does not change the outcome.
        switch (kind) {
            case 0: {
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
