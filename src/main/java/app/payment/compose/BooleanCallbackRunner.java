/*
 * Calls a stored one-argument callback with a fixed value picked by the action code, then returns
 * Unit whatever the callback returns.
 */
package app.payment.compose;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanCallbackRunner implements Function0 {
    public final int action;
    public final Function1 callback;

    public BooleanCallbackRunner(int action, Function1 callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.callback.invoke(com.stripe.android.paymentsheet.paymentdatacollection.bacs.g_2.b_2.a);
                return Unit.INSTANCE;
            // Every nonzero code passes Boolean.FALSE, so a callback built with code 0 must accept
            // the g_2.b_2.a object rather than a Boolean.
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
