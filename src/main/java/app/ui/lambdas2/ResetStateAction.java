package app.ui.lambdas2;

import androidx.compose.runtime.MutableState;

// Sets the state to false, then runs the action.
public final class ResetStateAction implements kl.a_2 {
    public final kl.a_2 action;
    public final MutableState state;

    public ResetStateAction(kl.a_2 action, MutableState mutableState) {
        this.action = action;
        this.state = mutableState;
    }

    /**
     * The state is cleared before the action runs, so the action already sees false.
     */
    @Override
    public Object c() {
        this.state.setValue(Boolean.FALSE);
        this.action.c();
        return Tk.G_2.a;
    }
}
