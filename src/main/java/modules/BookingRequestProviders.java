package modules;

import app.di.modules.StandardBookingCreateMapper;
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl;
import app.lanvitor.FetchDefaultTipUseCase;
import payment4.PaymentRepository;

/**
 * The request of the booking being made, with the default tip and the payment method, mapped as a
 * standard booking; the module is never read.
 */
public final class BookingRequestProviders implements Rk.d_2<Object> {
    public static GetBookingRequestUseCaseImpl provideGetBookingRequestUseCase(BookingUseCaseModule $this$provideGetBookingRequestUseCase,
            FetchDefaultTipUseCase fetchDefaultTipUseCase, PaymentRepository paymentRepository) {
        return new GetBookingRequestUseCaseImpl(fetchDefaultTipUseCase, paymentRepository, new StandardBookingCreateMapper());
    }
}
