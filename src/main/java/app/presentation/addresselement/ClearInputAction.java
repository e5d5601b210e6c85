/*
 * Resets the address element input by writing an empty string through the store's r field and then
 * setting its n state to null, in that order.
 */
package app.presentation.addresselement;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClearInputAction implements Function0 {
    public final com.stripe.android.paymentsheet.addresselement.n_2 state;

    public ClearInputAction(com.stripe.android.paymentsheet.addresselement.n_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        com.stripe.android.paymentsheet.addresselement.n_2 addressElementStore = this.state;
        addressElementStore.r.q("");
        addressElementStore.n.setValue(null);
        return Unit.INSTANCE;
    }
}
