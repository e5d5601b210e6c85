/*
 * Keyboard action callback for the card number field. error and text are fixed when the handler is
 * built, so the handler judges the input of that moment; newer input needs a new handler.
 */
package app.booking.cardinput;

import kotlin.text.StringsKt;

import M.A0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionsHandler implements Function1 {
    public final String error;
    public final String text;
    public final kotlin.jvm.functions.Function0 onSubmit;

    public KeyboardActionsHandler(String error, String text, kotlin.jvm.functions.Function0 onSubmit) {
        this.error = error;
        this.text = text;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver must be a non-null A0_2: a null makes checkNotNullParameter throw, and any
        // other type fails the cast.
        Intrinsics.checkNotNullParameter((A0_2) obj, "$this$KeyboardActions");
        // Submit only when there is no error and the text is not blank.
        if (this.error == null && !StringsKt.isBlank(this.text)) {
            this.onSubmit.invoke();
        }
        return Unit.INSTANCE;
    }
}
