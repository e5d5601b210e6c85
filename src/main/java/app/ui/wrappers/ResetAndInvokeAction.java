/*
 * Zero-argument action that sets the captured state to false, then invokes next and returns Done.
 */
package app.ui.wrappers;

import androidx.compose.runtime.MutableState;

import core.Done;
import kotlin.jvm.functions.Function0;

public final class ResetAndInvokeAction implements Function0 {
    public final Function0 next;
    public final MutableState visible;

    public ResetAndInvokeAction(Function0 next, MutableState visible) {
        this.next = next;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        MutableState stateHolder = this.visible;
        // The state is cleared first, so next already sees visible as false.
        stateHolder.setValue(false);
        this.next.invoke();
        return Done.INSTANCE;
    }
}
