/*
 * Wraps a no-argument action behind an index; for every index value, invoking it runs the wrapped
 * action once and returns Unit.
 */
package app.chat.message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {

    public final int index;

    public final Function0 action;

    public SwitchAction(Function0 action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
