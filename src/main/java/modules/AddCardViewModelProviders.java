package modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;

/**
 * The booking in memory's pickup date (the add-card host's view model, which it also provides,
 * waits on a navigator no file holds); the module is never read.
 */
public final class AddCardViewModelProviders implements Rk.d_2<Object> {
    public static GetBookingDateUseCaseImpl provideGetBookingDateUseCase(BookingUseCaseModule $this$provideGetBookingDateUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new GetBookingDateUseCaseImpl(fetchCurrentBooking);
    }
}
