package modules;

import app.booking4.BookingRepository;
import app.locale2.LoadBookingUseCase;

/** Loading a booking by id in the app's locale, through the booking repository; the module is never read. */
public final class LoadBookingProviders implements Rk.d_2<Object> {
    public static LoadBookingUseCase provideLoadBookingUseCase(BookingUseCaseModule $this$provideLoadBookingUseCase,
            BookingRepository bookingRepository) {
        return new LoadBookingUseCase(bookingRepository);
    }
}
