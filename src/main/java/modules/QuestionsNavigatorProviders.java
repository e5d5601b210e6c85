package modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.di.PaymentModule;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;

/**
 * The addresses of the booking being edited, as the history edit takes them (the questions navigator
 * it also provides waits on classes no file holds); the module is never read.
 */
public final class QuestionsNavigatorProviders implements Rk.d_2<Object> {
    public static FetchCurrentBookingAddressesUseCase providePaymentForBookingUseCase(PaymentModule $this$providePaymentForBookingUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking) {
        return new FetchCurrentBookingAddressesUseCase(fetchBooking);
    }
}
