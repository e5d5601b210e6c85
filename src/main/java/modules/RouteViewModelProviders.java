package modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.notes2.HasCurrentBookingNotesUseCase;

/**
 * Whether the booking in memory has notes (the route screen's view model, which it also provides,
 * waits on classes no file holds); the module is never read.
 */
public final class RouteViewModelProviders implements Rk.d_2<Object> {
    public static HasCurrentBookingNotesUseCase provideHasCurrentBookingNotesUseCase(
            BookingUseCaseModule $this$provideHasCurrentBookingNotesUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new HasCurrentBookingNotesUseCase(fetchCurrentBooking);
    }
}
