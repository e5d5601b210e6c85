package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.LocalizedBookingUseCase;
import app.booking4.BookingRepository;
import app.bookingdate2.GetBookingDateUseCaseImpl;

/**
 * The booking in memory's pickup date, and confirming a delivery at the backend (the add-card host's
 * view model, which it also provides, waits on a navigator no file holds); the modules are never read.
 */
public final class AddCardViewModelProviders implements Rk.d_2<Object> {
    public static GetBookingDateUseCaseImpl provideGetBookingDateUseCase(BookingUseCaseModule $this$provideGetBookingDateUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new GetBookingDateUseCaseImpl(fetchCurrentBooking);
    }

    public static LocalizedBookingUseCase provideDeliveryBookingSnapshotUseCase(DeliveryBookingModule $this$provideDeliveryBookingSnapshotUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, BookingRepository bookingRepository,
            CurrentBookingHolder currentBookingHolder) {
        return new LocalizedBookingUseCase(fetchCurrentBooking, bookingRepository, currentBookingHolder);
    }
}
