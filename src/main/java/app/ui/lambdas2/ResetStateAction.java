/*
 * Wraps an action so that running it first sets a MutableState to false.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.MutableState;

// Sets the state to false, then runs the action.
public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState state;

    public ResetStateAction(kotlin.jvm.functions.Function0 action, MutableState mutableState) {
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public Object invoke() {
        // Clearing the state before running the action means the action already sees false if it
        // reads the state.
        this.state.setValue(Boolean.FALSE);
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
