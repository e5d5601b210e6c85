package modules;

import app.booking.cancel.CancelBookingUseCase;
import app.booking4.BookingRepository;

/** Cancelling a booking at the backend, through the booking repository; the module is never read. */
public final class CancelBookingProviders implements Rk.d_2<Object> {
    public static CancelBookingUseCase provideCancelBookingUseCase(BookingUseCaseModule $this$provideCancelBookingUseCase,
            BookingRepository bookingRepository) {
        return new CancelBookingUseCase(bookingRepository);
    }
}
