package modules;

import app.bindings.EmptyHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import zalralio.ZalraLioUseCaseImpl;

/** The extras chosen for the booking being made, as the offer screen takes them; the module is never read. */
public final class BookingProgressProviders implements Rk.d_2<Object> {
    public static ZalraLioUseCaseImpl provideBookingProgressUseCase(EmptyHolder $this$provideBookingProgressUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking, CurrentBookingHolder currentBookingHolder) {
        return new ZalraLioUseCaseImpl(fetchBooking, currentBookingHolder);
    }
}
