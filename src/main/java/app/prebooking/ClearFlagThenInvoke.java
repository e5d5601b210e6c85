/*
 * Wraps a payment-method callback so that the shared loading flag is turned off before the
 * callback receives the chosen PaymentMethod2.
 */
package app.prebooking;

import androidx.compose.runtime.MutableState;

import app.parcel.PaymentMethod2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClearFlagThenInvoke implements Function1 {
    public final Function1 callback;
    public final MutableState loadingState;

    public ClearFlagThenInvoke(MutableState loadingState, Function1 callback) {
        this.callback = callback;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentMethod2 paymentMethod = (PaymentMethod2) obj;
        // Cleared first, so a callback that sets the flag again keeps its own value.
        this.loadingState.setValue(Boolean.FALSE);
        this.callback.invoke(paymentMethod);
        return Unit.INSTANCE;
    }
}
