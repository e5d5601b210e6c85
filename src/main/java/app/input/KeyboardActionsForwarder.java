/*
 * Keyboard action callback that passes its captured string to a one-argument callback, then
 * returns Unit.
 */
package app.input;

import M.A0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionsForwarder implements Function1 {
    public final Function1 forward;
    public final String value;

    /**
     * The constructor takes the value first and the callback second, the reverse of the field
     * order.
     */
    public KeyboardActionsForwarder(String value, Function1 forward) {
        this.forward = forward;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver must be a non-null A0_2; a null argument makes checkNotNullParameter throw.
        Intrinsics.checkNotNullParameter((A0_2) obj, "$this$KeyboardActions");
        this.forward.invoke(this.value);
        return Unit.INSTANCE;
    }
}
