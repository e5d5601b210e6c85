/*
 * Selection handler that stores the chosen PaymentMethod2 in one state, then sets a second state
 * to true.
 */
package app.payment3;

import app.parcel.PaymentMethod2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
    public final MutableState valueState;
    public final MutableState flagState;

    public SelectionCallback(MutableState valueState, MutableState flagState) {
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object input) {
        // Casting first means an input that isn't a PaymentMethod2 throws before either state
        // changes.
        PaymentMethod2 selection = (PaymentMethod2) input;
        valueState.setValue(selection);
        flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
