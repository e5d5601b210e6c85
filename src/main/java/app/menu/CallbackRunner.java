/*
 * A no-argument callback whose kind picks the action. Kind 0 clears the error on the held
 * MenuViewModel, and any other kind invokes the held Function0. Both return Unit.
 */
package app.menu;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CallbackRunner implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object callback;

    /**
     * The held object must match the kind: a MenuViewModel for 0, a Function0 otherwise.
     */
    public CallbackRunner(Object obj, int i) {
        this.kind = i;
        this.callback = obj;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MenuViewModel) this.callback).clearError();
                return Unit.INSTANCE;
            default:
                ((Function0) this.callback).invoke();
                return Unit.INSTANCE;
        }
    }
}
