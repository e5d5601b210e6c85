/*
 * Zero-argument callback. Modes 0 to 2 each invoke the wrapped function and return Unit. Any other
 * mode posts a snackbar event to a prebooking view model. That event carries a title and a message
 * resolved through StringResolver, plus an action that calls onCancelBooking. The source is cast
 * per mode, so a wrong type throws ClassCastException.
 */
package app.payment.cvc;

import app.dialog.events.PreBookingCancellationConfirmationEvent;

import app.core.Event;
import app.prebooking.PrebookingPaymentAuthorizationViewModel;
import ui.StringResolver;

import com.belronex.passengerapp.R;

import kotlin.Unit;

public final class ErrorActionSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object source;

    public ErrorActionSupplier(Object obj, int mode) {
        this.mode = mode;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.source).invoke();
                return Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function0) this.source).invoke();
                return Unit.INSTANCE;
            case 2:
                ((kotlin.jvm.functions.Function0) this.source).invoke();
                return Unit.INSTANCE;
            default:
                PrebookingPaymentAuthorizationViewModel prebookingPaymentAuthorizationViewModel = (PrebookingPaymentAuthorizationViewModel) this.source;
                // Dereferences the view model so that a null source throws NullPointerException
                // here.
                prebookingPaymentAuthorizationViewModel.getClass();
                // The view-model string helper is ui.StringResolver's; the confirmation's "cancelBooking"
                // reference (ViewModelFunctionReference, which exists nowhere) is the view model's onCancelBooking.
                String message = StringResolver.INSTANCE.getString(prebookingPaymentAuthorizationViewModel, R.string.prebook_booking_cancellation_requested);
                // The cancellation is deferred: onCancelBooking runs only when the posted action
                // is invoked, and the lambda returns Unit as a Kotlin Function0 requires.
                prebookingPaymentAuthorizationViewModel.getSnackbarEvents().postValue(new Event(new PreBookingCancellationConfirmationEvent(StringResolver.INSTANCE.getString(prebookingPaymentAuthorizationViewModel, R.string.prebook_trip_cancellation_error_title), message, () -> {
                    prebookingPaymentAuthorizationViewModel.onCancelBooking();
                    return Unit.INSTANCE;
                }, null)));
                return Unit.INSTANCE;
        }
    }
}
