package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking3.LocalizedBookingUseCase;
import app.booking4.BookingRepository;
import app.di.PaymentModule;
import app.locale2.LoadBookingUseCase;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;

/** Loading a booking by id in the app's locale, through the booking repository; the module is never read. */
public final class LoadBookingProviders implements Rk.d_2<Object> {
    public static LoadBookingUseCase provideLoadBookingUseCase(BookingUseCaseModule $this$provideLoadBookingUseCase,
            BookingRepository bookingRepository) {
        return new LoadBookingUseCase(bookingRepository);
    }

    /** Updating the booking in memory, then confirming it. */
    public static UpdateAndConfirmCurrentBookingUseCase provideBookingLoaderUseCase(PaymentModule $this$provideBookingLoaderUseCase,
            CurrentBookingHolder currentBookingHolder, LocalizedBookingUseCase confirmation) {
        return new UpdateAndConfirmCurrentBookingUseCase(currentBookingHolder, confirmation);
    }
}
