package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import zenvavel.SaveNotPlacedZenvaVelUseCase;

/** Saving the chosen vehicle on the booking not placed yet, in memory; the module is never read. */
public final class OfferSaveProviders implements Rk.d_2<Object> {
    public static SaveNotPlacedZenvaVelUseCase provideSaveNotPlacedZenvaVelUseCase(
            BookingUseCaseModule $this$provideSaveNotPlacedZenvaVelUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking,
            CurrentBookingHolder currentBookingHolder) {
        return new SaveNotPlacedZenvaVelUseCase(fetchCurrentBooking, currentBookingHolder);
    }
}
