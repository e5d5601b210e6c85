package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.LocalizedBookingUseCase;
import app.booking4.BookingRepository;

/** Confirming the booking in memory at the backend (as the offer graph does); the module is never read. */
public final class BookingSnapshotProviders implements Rk.d_2<Object> {
    public static LocalizedBookingUseCase provideBookingSnapshotUseCase(BookingUseCaseModule $this$provideBookingSnapshotUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, BookingRepository bookingRepository,
            CurrentBookingHolder currentBookingHolder) {
        return new LocalizedBookingUseCase(fetchCurrentBooking, bookingRepository, currentBookingHolder);
    }
}
