/*
 * Runs the wrapped action and then hides the software keyboard when a controller was given,
 * returning Unit in that case and null otherwise.
 */
package app.ui.onboarding;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionWithOptionalCallback
implements Function0 {
    public final Function0 action;
    public final SoftwareKeyboardController keyboardController;

    public ActionWithOptionalCallback(Function0 action, SoftwareKeyboardController keyboardController) {
        this.action = action;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        // The action runs first, so if it throws, the keyboard is not hidden.
        this.action.invoke();
        SoftwareKeyboardController keyboardController = this.keyboardController;
        Unit result;
        if (keyboardController != null) {
            keyboardController.hide();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
