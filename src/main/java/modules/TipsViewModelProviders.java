package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.navigation4.NavigatorImpl;
import app.navigation5.NavigationParamsProvider;
import app.tips.TipOptionsViewModelFactory;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodWithFallbackUseCase;
import paymentmethod.fallback.PaymentMethodFetcher;

/**
 * The tips flow's host view model, which hands the screen's navigation parameters to the tips
 * navigator. The saved state handle is the receiver and is never read.
 */
public final class TipsViewModelProviders implements Rk.d_2<Object> {
    public static TipOptionsViewModelFactory provideTipsViewModel(SavedStateHandle $this$provideTipsViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider, NavigatorImpl navigator) {
        return new TipOptionsViewModelFactory(application, navigationParamsProvider, navigator::navigateTo);
    }

    /** The booking's payment method, else the selected one; the set-up module is never read. */
    public static FetchCurrentBookingPaymentMethodWithFallbackUseCase provideDefaultPaymentMethodFallback(
            BookingSetupModule $this$provideDefaultPaymentMethodFallback, FetchCurrentBookingPaymentMethodUseCase bookingPaymentMethod,
            PaymentMethodFetcher selectedPaymentMethod) {
        return new FetchCurrentBookingPaymentMethodWithFallbackUseCase(bookingPaymentMethod, selectedPaymentMethod);
    }
}
