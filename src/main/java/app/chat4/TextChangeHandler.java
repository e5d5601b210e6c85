/*
 * Handles a text change by storing the new text and enabling the submit button only when that text
 * is non-empty.
 */
package app.chat4;

import kotlin.Unit;

import app.chat5.InputState;
import app.chat5.SubmitButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TextChangeHandler implements Function1 {
    public final InputState inputState;
    public final SubmitButton submitButton;

    public TextChangeHandler(InputState inputState, SubmitButton submitButton) {
        this.inputState = inputState;
        this.submitButton = submitButton;
    }

    @Override
    public final Object invoke(Object text) {
        String it = (String) text;
        Intrinsics.checkNotNullParameter(it, "it");
        inputState.setText(it);
        // The enabled flag follows length alone: "" disables the button and " " enables it.
        submitButton.setEnabled(it.length() > 0);
        return Unit.INSTANCE;
    }
}
