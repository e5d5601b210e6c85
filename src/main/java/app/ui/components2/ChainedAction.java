package app.ui.components2;

import kotlin.jvm.functions.Function1;

/**
 * Action that passes false to the callback and then runs the next action.
 */
public final class ChainedAction
implements kl.a_2 {
    public final Function1 callback;
    public final kl.a_2 next;

    public ChainedAction(kl.a_2 next, Function1 callback) {
        this.callback = callback;
        this.next = next;
    }

    @Override
    public final Object c() {
        Boolean value = false;
        // false is always sent first, so the callback sees it before next runs. A throwing
        // callback stops next from running.
        this.callback.invoke(value);
        this.next.c();
        return Tk.G_2.a;
    }
}
