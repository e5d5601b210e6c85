/*
 * Zero-argument callback that dispatches on kind to one of six actions, each casting owner to a
 * different type, so the owner passed in must match the kind. Kind 0 yields the first list type's
 * classifier, 1 replaces the booking payment UI state with a copy built with TipStep.SELECT_TIP, 2
 * fetches required form arguments, 3 reads a view model's secondary state, 4 runs a held action
 * and returns its result, and any other kind runs owner as a callback.
 */
package app.typeresolve;

import callbacks.Callback0;

import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;
import com.stripe.android.paymentelement.embedded.form.FormActivity;
import com.stripe.android.paymentelement.embedded.form.FormContract;

import common.VoidResult;

import deferred.ActionHolder;

import inject.ValueSource;

import navgraph.BaseNavGraphViewModel;

import kotlin.reflect.KType;

import app.state2.StateHolder;

import app.presentation.tip.BookingPaymentViewModel;
import app.presentation.tip.DalleLorTripScreenState;
import tip.TipStep;

import java.util.List;

public final class ThunkAction implements Callback0 {
    public final int kind;
    public final Object owner;

    public ThunkAction(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((KType) ((List) this.owner).get(0)).getClassifier();
            case 1: {
                StateHolder stateHolder = ((BookingPaymentViewModel) ((DalleLorTripFragment) this.owner).getViewModel()).uiState;
                Object value;
                // Retries the read, copy and compareAndSet until the write succeeds, so a change
                // made to the state between the read and the write is not overwritten.
                while (!stateHolder.compareAndSet(value = stateHolder.getValue(),
                        DalleLorTripScreenState.copy$default((DalleLorTripScreenState) value, false, null, null, null, null, null, null, null, null, null, false,
                        false, null, null, TipStep.SELECT_TIP, false, null, null, 245759))) {
                }
                return VoidResult.INSTANCE;
            }
            case 2: {
                // reads the activity's static field before use
                int formActivityFlag = FormActivity.m;
                FormContract.a_2 formArgs = (FormContract.a_2) ((FormActivity) this.owner).i.getValue();
                // A null value is rejected with IllegalArgumentException rather than returned.
                if (formArgs != null) {
                    return formArgs;
                }
                throw new IllegalArgumentException("Required value was null.");
            }
            case 3:
                return ((BaseNavGraphViewModel) ((ValueSource) this.owner).get()).secondaryState;
            case 4:
                return ((ActionHolder) this.owner).action.invoke();
            default:
                ((Callback0) this.owner).invoke();
                return VoidResult.INSTANCE;
        }
    }
}
