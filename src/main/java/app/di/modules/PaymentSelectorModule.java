/*
 * Builds the payment selector from the localized payment use case and a notes validator. Builds
 * the payment state from the in-memory booking fetch, repository and current-booking holder.
 */
package app.di.modules;

import app.di.core.CoreModule;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.PaymentState;
import app.booking4.BookingRepository;
import app.booking3.LocalizedPaymentUseCase;
import app.notes.validation.NotesValidator;
import app.payments.PaymentSelector;

public final class PaymentSelectorModule implements app.di.factory.Factory {

    public static final PaymentSelector providePaymentSelector(CoreModule module, NotesValidator notesValidator, LocalizedPaymentUseCase localizedPaymentUseCase) {
        // The constructor takes the use case first and the validator second, the reverse of this
        // method's parameters.
        return new PaymentSelector(localizedPaymentUseCase, notesValidator);
    }

    public static final PaymentState providePaymentState(final ReservedFareCache module, final FetchCurrentInMemoryBookingUseCase currentBooking, final BookingRepository bookingRepository, final CurrentBookingHolder currentBookingHolder) {
        return new PaymentState(currentBooking, bookingRepository, currentBookingHolder);
    }
}
