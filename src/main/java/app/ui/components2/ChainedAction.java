/*
 * Function0 that first invokes callback with false and then runs next, returning Unit.
 */
package app.ui.components2;

import kotlin.jvm.functions.Function1;

public final class ChainedAction
implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final kotlin.jvm.functions.Function0 next;

    public ChainedAction(kotlin.jvm.functions.Function0 next, Function1 callback) {
        this.callback = callback;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        Boolean value = false;
        // Order matters: callback receives false before next is invoked, and an exception thrown
        // in callback stops next from running.
        this.callback.invoke(value);
        this.next.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
