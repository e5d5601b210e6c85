package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.favourite.select.FavouriteSearchViewImpl;
import app.hilt.activity.AppViewModelFactory;
import app.navigation5.NavigationParamsProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import navigation.NavigationParams;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase;

/**
 * The payment method of the booking in memory, and the settings host's view model; the modules are never read.
 */
public final class SettingsViewModelProviders implements Rk.d_2<Object> {
    public static FetchCurrentBookingPaymentMethodUseCase provideBookingPaymentMethodSource(
            BookingSetupModule $this$provideBookingPaymentMethodSource, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new FetchCurrentBookingPaymentMethodUseCase(fetchCurrentBooking);
    }

    /** The settings host's view model, which hands the screen's navigation parameters to its navigator. */
    @SuppressWarnings("unchecked")
    public static AppViewModelFactory provideSettingsViewModel(SavedStateHandle $this$provideSettingsViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider, FavouriteSearchViewImpl navigator) {
        return new AppViewModelFactory(application, navigationParamsProvider, (params, continuation) ->
                navigator.navigateTo((NavigationParams) params, (Continuation<? super Unit>) continuation));
    }
}
