/*
 * No-argument callback that runs a side step and then feeds a value to a one-argument callback.
 * Kind 0 hides the software keyboard when a controller exists, then passes the current text. Any
 * other kind first invokes a Function0 held in state, then passes a SelectionState.Option.
 */
package app.favourite.confirm;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import selection.SelectionState;

import kotlin.Unit;

public final class StateCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * Kind 0 expects a keyboard controller here, which may be null. Other kinds expect a non-null
     * Function0.
     */
    public final Object state;
    /**
     * A MutableState holding text for kind 0, or the option to pass on otherwise.
     */
    public final Object value;

    public StateCallbackAction(Object state, Function1 function1, Object value, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = function1;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) this.state;
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                // The text is read at invocation time, so the callback receives the latest typed
                // value rather than the value at creation.
                this.callback.invoke((String) ((MutableState) this.value).getValue());
                return Unit.INSTANCE;
            default:
                ((Function0) this.state).invoke();
                this.callback.invoke((SelectionState.Option) this.value);
                return Unit.INSTANCE;
        }
    }
}
