/*
 * Keyboard-action callback that runs the stored action only when enabled was true at construction;
 * it returns Unit in either case.
 */
package app.ui.onboarding;

import M.A0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardDoneAction
implements Function1 {
    public final boolean enabled;
    public final Function0 action;

    public KeyboardDoneAction(Function0 action, boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        // The receiver must be a non-null A0_2, or the cast or the check throws.
        Intrinsics.checkNotNullParameter((A0_2) object, "$this$KeyboardActions");
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
