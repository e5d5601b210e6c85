package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.LocalizedBookingUseCase;
import app.booking4.BookingRepository;
import app.di.PaymentModule;

/** Confirming the booking being edited at the backend (as the edit screens do); the module is never read. */
public final class BookingLoaderProviders implements Rk.d_2<Object> {
    public static LocalizedBookingUseCase provideBookingDetailsUseCase(PaymentModule $this$provideBookingDetailsUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking, BookingRepository bookingRepository,
            CurrentBookingHolder currentBookingHolder) {
        return new LocalizedBookingUseCase(fetchBooking, bookingRepository, currentBookingHolder);
    }
}
