package modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking4.BookingRepository;
import app.di.PaymentModule;
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl;
import app.updatebooking.UpdateBookingUseCaseImpl;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;

/**
 * A placed booking's update, as the edit screens make it: the booking in memory requested on the
 * repository, then updated and confirmed; the module is never read.
 */
public final class BookingRequestBuilderProviders implements Rk.d_2<Object> {
    public static UpdateBookingUseCaseImpl provideBookingRequestBuilder(PaymentModule $this$provideBookingRequestBuilder,
            BookingRepository bookingRepository, GetBookingRequestUseCaseImpl getBookingRequestUseCase,
            UpdateAndConfirmCurrentBookingUseCase updateAndConfirm, FetchCurrentInMemoryBookingUseCase fetchBooking) {
        return new UpdateBookingUseCaseImpl(fetchBooking, bookingRepository, getBookingRequestUseCase, updateAndConfirm);
    }
}
