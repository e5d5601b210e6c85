/*
 * Gives two one-argument bodies, chosen by branch. Case 0 writes a Boolean into a Compose
 * MutableState. Any other branch forwards a payment method to the prebooking view model's change
 * handler.
 */
package app.presentation.tip;

import kotlin.Unit;

import app.parcel.PaymentMethod2;

import app.prebooking.EditPrebookingViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateSetterFunction1 implements Function1 {

    public final Object owner;
    public final int branch;

    public StateSetterFunction1(Object receiver, int arity) {
        this.branch = arity;
        this.owner = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0: {
                Boolean bool = (Boolean) obj;
                // Unboxing throws NullPointerException for a null argument, so a null never
                // reaches the state.
                bool.booleanValue();
                ((MutableState) owner).setValue(bool);
                return Unit.INSTANCE;
            }
            default: {
                PaymentMethod2 method2 = (PaymentMethod2) obj;
                ((EditPrebookingViewModel) owner).onPaymentMethodChange(method2);
                return Unit.INSTANCE;
            }
        }
    }
}
