package app.route3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the captured action and always returns Unit.
 */
public final class ActionWrapper implements Function0 {

    public final Function0 action;

    public ActionWrapper(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Any value the action returns is dropped and Unit is returned instead.
        action.invoke();
        return Unit.INSTANCE;
    }
}
