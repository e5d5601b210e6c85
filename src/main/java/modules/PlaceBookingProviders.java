package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking3.ConfirmBookingUseCaseImpl;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;

/** Updating the booking in memory and confirming it (as the offer graph does); the module is never read. */
public final class PlaceBookingProviders implements Rk.d_2<Object> {
    public static UpdateAndConfirmCurrentBookingUseCase providePlaceBookingUseCase(BookingUseCaseModule $this$providePlaceBookingUseCase,
            CurrentBookingHolder currentBookingHolder, ConfirmBookingUseCaseImpl confirmation) {
        return new UpdateAndConfirmCurrentBookingUseCase(currentBookingHolder, confirmation);
    }
}
