package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import zenvavel.SavePlacedZenvaVelUseCase;

/** Saving the offer of a placed booking being edited, as the placed-booking edit graph takes it; the module is never read. */
public final class BookingStateProviders implements Rk.d_2<Object> {
    public static SavePlacedZenvaVelUseCase provideUpdateBookingStateUseCase(BookingUseCaseModule $this$provideUpdateBookingStateUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking, CurrentBookingHolder currentBookingHolder) {
        return new SavePlacedZenvaVelUseCase(fetchBooking, currentBookingHolder);
    }
}
