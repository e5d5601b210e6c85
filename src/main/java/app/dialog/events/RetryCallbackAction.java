/*
 * Runs the cancel callback of the wrapped dialog event when one is set and returns Unit; a null
 * callback makes invoke do nothing else.
 */
package app.dialog.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryCallbackAction implements Function0 {
    /**
     * The callback is looked up on each invoke, so one set after construction is still used.
     */
    public final BaseDialogEvent callbacks;

    public RetryCallbackAction(BaseDialogEvent callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> callback = this.callbacks.getOnCancel();
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
