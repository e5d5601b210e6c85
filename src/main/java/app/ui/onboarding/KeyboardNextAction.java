/*
 * Keyboard-action callback that invokes the stored action only if enabled was set at construction,
 * and it always returns Unit.
 */
package app.ui.onboarding;

import M.A0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardNextAction
implements Function1 {
    public final boolean enabled;
    public final Function0 action;

    public KeyboardNextAction(Function0 action, boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast and the null check reject any receiver that is not a non-null A0_2.
        Intrinsics.checkNotNullParameter((A0_2) object, "$this$KeyboardActions");
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
