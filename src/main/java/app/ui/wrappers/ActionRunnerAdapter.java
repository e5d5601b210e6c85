/*
 * Zero-argument callback whose behavior is picked by kind: kind 0 sends a Close event to a
 * ScreenController target and returns Done, and every other kind returns the current value of a
 * ValueSource target.
 */
package app.ui.wrappers;

import core.Done;
import kotlin.jvm.functions.Function0;
import source.ValueSource;

public final class ActionRunnerAdapter implements Function0 {

    public final int kind;
    public final Object target;

    public ActionRunnerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            ((ScreenController) target).handle(ScreenController.Event.Close.INSTANCE);
            return Done.INSTANCE;
        }
        return ((ValueSource) target).current();
    }
}
