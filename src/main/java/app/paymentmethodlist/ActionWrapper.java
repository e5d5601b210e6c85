/*
 * Adapts a target object to a no-argument Kotlin function: kind 0 runs a bottom sheet action's
 * optional callback, and any other kind invokes the target itself as a Function0.
 */
package app.paymentmethodlist;

import app.ui.components2.CustomBottomSheetAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {

    public final int kind;
    public final Object target;

    public ActionWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Function0<Unit> function0 = ((CustomBottomSheetAction) target).getAction();
                    // A CustomBottomSheetAction without a callback makes invoke a no-op that still
                    // returns Unit.
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
