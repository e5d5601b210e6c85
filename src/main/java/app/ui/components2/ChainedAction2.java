/*
 * Calls the stored Function1 with false, then the stored Function0, and returns Unit.
 */
package app.ui.components2;

import kotlin.jvm.functions.Function1;

public final class ChainedAction2
implements kotlin.jvm.functions.Function0 {
    public final Function1 callback;
    public final kotlin.jvm.functions.Function0 next;

    public ChainedAction2(kotlin.jvm.functions.Function0 next, Function1 callback) {
        this.callback = callback;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        Boolean value = false;
        // The false value goes out first; if this call throws, next never runs.
        this.callback.invoke(value);
        this.next.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
