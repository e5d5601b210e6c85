/*
 * Flips a boolean state on each invoke and calls one of two callbacks depending on the direction,
 * returning Done.
 */
package app.ui.wrappers;

import androidx.compose.runtime.MutableState;

import core.Done;
import kotlin.jvm.functions.Function0;

public final class ToggleExpandedAction implements Function0 {
    public final Function0 onExpandedChange;
    public final MutableState isExpanded;
    public final Function0 onEvent;

    public ToggleExpandedAction(Function0 onEvent, Function0 onExpandedChange, MutableState isExpanded) {
        this.onEvent = onEvent;
        this.onExpandedChange = onExpandedChange;
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.isExpanded;
        // The state must hold a non-null Boolean. False becomes true and runs onEvent, while true
        // becomes false and runs onExpandedChange.
        if (!((Boolean) state.getValue()).booleanValue()) {
            // The state is written before the callback runs, so the callback sees the new value.
            state.setValue(true);
            this.onEvent.invoke();
        } else {
            state.setValue(false);
            this.onExpandedChange.invoke();
        }
        return Done.INSTANCE;
    }
}
