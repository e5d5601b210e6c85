/*
 * Creates the pickup-address view model together with its pass-through services. Its
 * PickupViewModel is not constructed here; it is looked up in the current activity's
 * ViewModelStore through ProvidePickupViewModel.
 */
package app.booking.callbacks;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import app.address.search.DestinationViewModel;
import app.clock.SyncedClock;
import app.configuration.ConfigurationRepository;
import app.favourites.CurrencyTextFormatter;
import app.favourites.SuffixFormatter;
import app.pickup.PickupViewModel;
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel;
import app.fenviro.Creator;
import lazy.LazyValue;
import lazy.LazyValues;
import app.injection.ViewModelFactory;

public final class PickupAddressFragmentFactory implements Creator<PickupAddressViewModel> {

    public static PickupAddressViewModel create(PickupAddressModule delegateFactoryProvider,
            Application appProvider, ActivityContextHolder contextProvider,
            ViewModelFactory dependenciesProvider, DestinationViewModel destViewModelProvider,
            Analytics analyticsTrackerProvider, SyncedClock timeSyncProvider,
            ConfigurationRepository configRepositoryProvider, SuffixFormatter suffixFormatterProvider,
            CurrencyTextFormatter currencyTextFormatterProvider) {
        ActivityContextHolder aContextProvider = contextProvider;
        // The current activity can be absent, and the next line turns that into a null store
        // instead of failing here.
        ComponentActivity activity = aContextProvider.getCurrentActivity();
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // The lookup is wrapped in a lazy value, but it is read immediately below, so it runs
        // inside create. If the store is null, ProvidePickupViewModel.get throws
        // NullPointerException at that point and no view model is built.
        LazyValue pickupViewModel = LazyValues.of(new ProvidePickupViewModel(
                viewModelStore,
                dependenciesProvider));
        // The cast holds because ProvidePickupViewModel.get casts its own result to
        // PickupViewModel before returning it.
        return new PickupAddressViewModel(appProvider,
                ((PickupViewModel) pickupViewModel.getValue()), destViewModelProvider,
                analyticsTrackerProvider, timeSyncProvider, configRepositoryProvider,
                suffixFormatterProvider, currencyTextFormatterProvider);
    }

}
