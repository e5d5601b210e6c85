package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.navigation.FinishableActivityView;
import app.navigation5.NavigationParamsProvider;
import app.usecase.eta.SaveCurrentBookingEtaUseCase;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodWithFallbackUseCase;
import paymentmethod.fallback.PaymentMethodFetcher;
import reading.ReadingViewModel;

/**
 * The ride's ETA saved on the booking in memory, the payment method of the booking, else of the
 * given source, and the questions host's view model; the modules are never read.
 */
public final class QuestionsViewModelProviders implements Rk.d_2<Object> {
    /** The questions host's view model, which hands the screen's navigation parameters to its navigator. */
    public static ReadingViewModel provideQuestionsViewModel(SavedStateHandle $this$provideQuestionsViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider, FinishableActivityView navigator) {
        return new ReadingViewModel(application, navigationParamsProvider, navigator::navigateTo);
    }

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
