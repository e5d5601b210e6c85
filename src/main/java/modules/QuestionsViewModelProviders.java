package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.usecase.eta.SaveCurrentBookingEtaUseCase;

/**
 * The ride's ETA saved on the booking in memory (the questions screen's view model and the payment
 * method fallback, which it also provides, wait on classes no file holds); the module is never read.
 */
public final class QuestionsViewModelProviders implements Rk.d_2<Object> {
    public static SaveCurrentBookingEtaUseCase provideSaveCurrentBookingEtaUseCase(
            BookingUseCaseModule $this$provideSaveCurrentBookingEtaUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking,
            CurrentBookingHolder currentBookingHolder) {
        return new SaveCurrentBookingEtaUseCase(fetchCurrentBooking, currentBookingHolder);
    }
}
