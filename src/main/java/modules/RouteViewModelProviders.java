package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.notes2.HasCurrentBookingNotesUseCase;
import app.booking3.ConfirmBookingUseCaseImpl;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;

/**
 * Whether the booking in memory has notes, and updating and confirming a delivery (the route screen's
 * view model, which it also provides, waits on classes no file holds); the modules are never read.
 */
public final class RouteViewModelProviders implements Rk.d_2<Object> {
    public static HasCurrentBookingNotesUseCase provideHasCurrentBookingNotesUseCase(
            BookingUseCaseModule $this$provideHasCurrentBookingNotesUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new HasCurrentBookingNotesUseCase(fetchCurrentBooking);
    }

    public static UpdateAndConfirmCurrentBookingUseCase provideDeliveryPaymentUseCase(DeliveryBookingModule $this$provideDeliveryPaymentUseCase,
            CurrentBookingHolder currentBookingHolder, ConfirmBookingUseCaseImpl confirmation) {
        return new UpdateAndConfirmCurrentBookingUseCase(currentBookingHolder, confirmation);
    }
}
