/*
 * Builds two booking use cases: one that loads bookings from the booking repository, and one that
 * updates and confirms the current booking through the holder and localized payment use case.
 */
package app.di.modules;

import app.booking.current.CurrentBookingHolder;
import app.locale2.LoadBookingUseCase;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;
import app.booking3.LocalizedPaymentUseCase;
import app.booking4.BookingRepository;

public final class PaymentProcessorFactory implements Rk.d_2 {
    public static LoadBookingUseCase providePaymentGateway(ReservedFareCache state, BookingRepository bookingRepository) {
        return new LoadBookingUseCase(bookingRepository);
    }

    public static UpdateAndConfirmCurrentBookingUseCase providePaymentHandler(FormInputLabelContent state, CurrentBookingHolder currentBookingHolder, LocalizedPaymentUseCase localizedPaymentUseCase) {
        // The holder comes before the payment use case, matching the constructor.
        return new UpdateAndConfirmCurrentBookingUseCase(currentBookingHolder, localizedPaymentUseCase);
    }
}
