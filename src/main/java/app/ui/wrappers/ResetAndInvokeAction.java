package app.ui.wrappers;

import androidx.compose.runtime.MutableState;

import core.Done;
import functions.Action;

/**
 * Hides the visible state first, then runs the next action.
 */
public final class ResetAndInvokeAction implements Action {
    public final Action next;
    public final MutableState visible;

    public ResetAndInvokeAction(Action next, MutableState visible) {
        this.next = next;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        MutableState stateHolder = this.visible;
        stateHolder.setValue(false);
        this.next.invoke();
        return Done.INSTANCE;
    }
}
