/*
 * Toggle handler that ignores the value it is given and writes the negation of the current checked
 * state into the view model's t state.
 */
package app.presentation.addresselement;

import Jm.j0_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ToggleCheckedLambda implements Function1 {
    public final com.stripe.android.paymentsheet.addresselement.v_2 viewModel;
    public final MutableState checkedState;

    public ToggleCheckedLambda(com.stripe.android.paymentsheet.addresselement.v_2 viewModel, MutableState checkedState) {
        this.viewModel = viewModel;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object checked) {
        // Reads the Compose state, not the argument, so a null value held there throws
        // NullPointerException on unboxing.
        Boolean bool = !((Boolean) this.checkedState.getValue()).booleanValue();
        com.stripe.android.paymentsheet.addresselement.v_2 viewModel = this.viewModel;
        j0_2 _sameAsShipping = viewModel.t;
        _sameAsShipping.i(null, bool);
        return Unit.INSTANCE;
    }
}
