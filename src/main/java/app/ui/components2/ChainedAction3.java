/*
 * No-argument action that first calls b() on the captured focus object and then runs the wrapped
 * action, so that call always happens before the action.
 */
package app.ui.components2;

public final class ChainedAction3 implements kotlin.jvm.functions.Function0 {
    public final r0.B_2 focus;
    public final kotlin.jvm.functions.Function0 action;

    public ChainedAction3(r0.B_2 focus, kotlin.jvm.functions.Function0 action) {
        this.focus = focus;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.focus.b();
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
