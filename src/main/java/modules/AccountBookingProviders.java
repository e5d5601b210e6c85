package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.LocalizedPaymentUseCase;
import app.booking4.BookingRepository;

/**
 * Confirming a placed booking's payment as a booking update (as the payment authorisation graphs
 * do); the module is never read.
 */
public final class AccountBookingProviders implements Rk.d_2<Object> {
    public static LocalizedPaymentUseCase provideAccountBookingUseCase(BookingUseCaseModule $this$provideAccountBookingUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking, BookingRepository bookingRepository,
            CurrentBookingHolder currentBookingHolder) {
        return new LocalizedPaymentUseCase(fetchBooking, bookingRepository, currentBookingHolder);
    }
}
