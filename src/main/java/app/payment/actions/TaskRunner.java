/*
 * Runs one of three deferred actions chosen by the action code, casting target and payload to the
 * types that branch needs, and always returns Unit.
 */
package app.payment.actions;

import callbacks.Callback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.SearchItemCellModel;

import modifiers.ContentModifier;

import kotlin.Unit;

public final class TaskRunner implements Function0 {
    public final int action;
    public final Object target;
    public final Object payload;

    public TaskRunner(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Passes the payload, as a ReactionState, to the target Function1 and discards
            // whatever that call returns.
            case 0:
                ((Function1) this.target).invoke((ReactionState) this.payload);
                return Unit.INSTANCE;
            case 1:
                // The Callback is optional and, when present, runs before the model's onClick, so
                // one invocation fires both in that order.
                Callback callback = (Callback) this.target;
                if (callback != null) {
                    callback.invoke();
                }
                ((PrimaryButtonModel) this.payload).onClick.invoke();
                return Unit.INSTANCE;
            // Any other code first resets the ContentModifier, then calls the model's onClear.
            default:
                ((ContentModifier) this.target).reset();
                ((SearchItemCellModel) this.payload).onClear.invoke();
                return Unit.INSTANCE;
        }
    }
}
