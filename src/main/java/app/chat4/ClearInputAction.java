/*
 * Clears the shared input text when invoked, first copying any non-empty text onto the submit
 * button label.
 */
package app.chat4;

import kotlin.Unit;

import app.chat5.InputState;
import app.chat5.SubmitButton;

import kotlin.jvm.functions.Function0;

public final class ClearInputAction implements Function0 {
    public final InputState inputState;
    public final SubmitButton submitButton;

    public ClearInputAction(InputState inputState, SubmitButton submitButton) {
        this.inputState = inputState;
        this.submitButton = submitButton;
    }

    @Override
    public final Object invoke() {
        InputState inputState = this.inputState;
        // Empty text leaves the label as it was; for text "hi" the label becomes "hi" and the
        // input becomes "".
        if (inputState.getText().length() > 0) {
            String it = inputState.getText();
            submitButton.setLabel(it);
        }
        inputState.setText("");
        return Unit.INSTANCE;
    }
}
