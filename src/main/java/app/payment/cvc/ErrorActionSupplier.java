package app.payment.cvc;

import app.dialog.events.PreBookingCancellationConfirmationEvent;

import app.coupon.ViewModelFunctionReference;
import app.core.Event;
import app.prebooking.PrebookingPaymentAuthorizationViewModel;
import app.resources.ViewModelStrings;

import com.belronex.passengerapp.R;

import kotlin.Unit;

/**
 * Modes 0 to 2 only run the wrapped function; any other mode posts a cancellation confirmation
 * snackbar.
 */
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
                // Forces a null check on the view model before strings are looked up.
                prebookingPaymentAuthorizationViewModel.getClass();
                String message = ViewModelStrings.getString(prebookingPaymentAuthorizationViewModel, R.string.prebook_booking_cancellation_requested);
                // The event's action is a reference to cancelBooking, so confirming the snackbar
                // cancels the booking.
                prebookingPaymentAuthorizationViewModel.snackbarEvents.postValue(new Event(new PreBookingCancellationConfirmationEvent(ViewModelStrings.getString(prebookingPaymentAuthorizationViewModel, R.string.prebook_trip_cancellation_error_title), message, new ViewModelFunctionReference(0, prebookingPaymentAuthorizationViewModel, PrebookingPaymentAuthorizationViewModel.class, "cancelBooking", "cancelBooking()V", 0, 1), null)));
                return Unit.INSTANCE;
        }
    }
}
