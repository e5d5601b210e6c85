/*
 * Packs eight zero-argument callbacks into one class, chosen by kind, each acting on the captured
 * target. Most branches set a UI or view-model flag, send a reset event, or call a stored
 * callback. Kind 1 instead returns the fragment's view-model factory. Kind 4 runs the
 * booking-dismissal sequence, and the default kind reports a fixed result from an address screen's
 * navigator.
 */
package app.ui.callbacks;

import app.booking.compose.EditAsapBookingViewModel;

import app.payment.list.PaymentMethodListState;

import kotlin.Unit;

import app.booking.offer.DismissBookingSuspend;
import app.booking.offer.OfferViewModel;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.q0_2;

import app.payment.presentation.CreditCardActionsViewModel;
import app.injection.ViewModelFactory;

import app.support.BuildersKt;

import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                DeliveryPaymentMethodListBottomSheetFragment deliveryPaymentMethodListBottomSheetFragment = (DeliveryPaymentMethodListBottomSheetFragment) this.target;

                ViewModelFactory<CreditCardActionsViewModel> viewModelFactory = deliveryPaymentMethodListBottomSheetFragment.creditCardActionsViewModelFactory;

                // The factory is returned as this branch's result instead of Unit. An unset field
                // raises the standard uninitialized-property exception naming
                // creditCardActionsViewModelFactory. The trailing throw null is never reached.
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("creditCardActionsViewModelFactory");
                throw null;

            case 2:
                ((EditAsapBookingViewModel) this.target).setLoading(false);
                return Unit.INSTANCE;
            case 3:
                ((PaymentMethodListState) this.target).onEvent(PaymentMethodListState.Event.Reset.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                OfferViewModel offerViewModel = (OfferViewModel) this.target;
                // The payment-requested flag is cleared before the dismissal job is launched. The
                // pending acknowledgement is then cleared, submitting is reset, and onStop() runs
                // last.
                offerViewModel.isPaymentRequested = false;
                BuildersKt.launch(q0_2.a(offerViewModel), null, null, new DismissBookingSuspend(offerViewModel, null), 3);
                offerViewModel.pendingAcknowledgement.postValue(null);
                offerViewModel.setSubmitting(false);
                offerViewModel.onStop();
                return Unit.INSTANCE;
            case 5:
                ((com.stripe.android.paymentelement.embedded.manage.h_2) this.target).c.a(null);
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.target).invoke(com.stripe.android.customersheet.d_2.n_2.a);
                return Unit.INSTANCE;
            default:
                com.stripe.android.paymentsheet.addresselement.h_2 navigator = AddressElementActivity.h((AddressElementActivity) this.target).i;
                n2.n_2 controller = navigator.a;
                // The result is delivered only when the navigator has a controller and s() on it
                // returns false. It also needs a result callback b to be set, or nothing happens.
                if (controller != null && !controller.s()) {
                    com.stripe.android.paymentsheet.addresselement.j_2.a_2 result = com.stripe.android.paymentsheet.addresselement.j_2.a_2.i;
                    Intrinsics.checkNotNullParameter(result, "result");
                    Function1 function1 = navigator.b;
                    if (function1 != null) {
                        function1.invoke(result);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
