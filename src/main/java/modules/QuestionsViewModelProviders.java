package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.usecase.eta.SaveCurrentBookingEtaUseCase;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodWithFallbackUseCase;
import paymentmethod.fallback.PaymentMethodFetcher;

/**
 * The ride's ETA saved on the booking in memory, and the payment method of the booking, else of the
 * given source (the questions screen's view model, which it also provides, waits on classes no file
 * holds); the modules are never read.
 */
public final class QuestionsViewModelProviders implements Rk.d_2<Object> {
    public static SaveCurrentBookingEtaUseCase provideSaveCurrentBookingEtaUseCase(
            BookingUseCaseModule $this$provideSaveCurrentBookingEtaUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking,
            CurrentBookingHolder currentBookingHolder) {
        return new SaveCurrentBookingEtaUseCase(fetchCurrentBooking, currentBookingHolder);
    }

    public static FetchCurrentBookingPaymentMethodWithFallbackUseCase providePaymentMethodFallback(
            BookingSetupModule $this$providePaymentMethodFallback, FetchCurrentBookingPaymentMethodUseCase bookingPaymentMethod,
            PaymentMethodFetcher fallbackSource) {
        return new FetchCurrentBookingPaymentMethodWithFallbackUseCase(bookingPaymentMethod, fallbackSource);
    }
}
