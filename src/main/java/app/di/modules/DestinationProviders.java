/*
 * Wires the destination-address step: an address autocomplete helper, a favourite use case, the
 * destination view model and a flight-info validation rule. The destination view model takes its
 * callbacks from two sources. Dismissal, create-favourite and favourite-actions navigation go to
 * the pairing coordinator's PaymentScreen methods. A chosen destination is reported to a
 * PairingFlowViewModel that is resolved from the current activity's ViewModelStore during the
 * provider call itself.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import app.address.di.AppScope;
import app.address2.FetchAddressSuggestionsUseCaseImpl;
import app.addresssearch.SearchAddressFunctionRef;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.CreateFavouriteReference;
import app.booking.callbacks.DestinationViewModelProducer;
import app.booking.callbacks.ViewModelModule;
import app.config2.ConfigHolder;
import app.configuration.ConfigurationRepository;
import app.address.search.DestinationViewModel;
import app.domain.bookingvalidation.FlightInfoValidationRule;
import app.favourite.FavouriteRepositoryImpl;
import app.favourites.edit.Navigator;
import soltatro.GetDomainSoltaTroUseCase;
import app.caltarix.CurrentCaltaRixSeenSaver;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import app.locale.api.LocaleAwareApi;
import app.injection.ViewModelFactory;
import app.navigation2.PaymentScreen;
import app.navigation6.PairingCoordinatorImpl;
import app.pairing.flow.PairingFlowViewModel;
import app.payment.presentation.FavouriteActionsDispatcher;
import queue.IntMinHeap;
import saveaddress.SaveNotPlacedCurrentBookingDestinationAddressUseCase;
import alrevel.AlreVelUseCase;
import app.validation.ValueValidator;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DestinationProviders implements Rk.d_2 {
    public static DefaultAddressAutoCompleteHelper provideAddressSearchStore(AppScope appScope, ActivityContextHolder contextProvider, IntMinHeap defaultAddressSearchDistanceProvider, ConfigHolder configHolder, FetchAddressSuggestionsUseCaseImpl getFavouritesForSuggestion, ConfigurationRepository configurationRepository) {
        return new DefaultAddressAutoCompleteHelper(contextProvider.getApplication(), getFavouritesForSuggestion, defaultAddressSearchDistanceProvider, configHolder, configurationRepository);
    }

    public static AlreVelUseCase provideFavouriteMapper(LabelComposables labelComposables, FavouriteRepositoryImpl updateFavouriteUseCase, ValueValidator nameValidationUseCase) {
        // Takes the favourite repository and the name validator in that order, the same pair that
        // PairingProviders passes to CreateFavouriteUseCaseImpl.
        return new AlreVelUseCase(updateFavouriteUseCase, nameValidationUseCase);
    }

    public static DestinationViewModel provideDestinationViewModel(ViewModelModule viewModelModule, Application application, DefaultAddressAutoCompleteHelper addressAutoCompleteHelper, LocaleAwareApi favouritesSorter, SaveNotPlacedCurrentBookingDestinationAddressUseCase saveDestinationAddressUseCase, Analytics analyticsRepository, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider, PairingCoordinatorImpl coordinator) {
        // The shared view model lives in the current activity's store, if there is one
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // With no current activity, a null store is passed to the producer unchanged.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // The lazy wrapper defers resolution, but getValue forces it two statements later, so the
        // lookup happens inside this call.
        Lazy viewModel = LazyKt.lazy(new DestinationViewModelProducer(viewModelStore, viewModelFactory));
        // Dismissal targets the coordinator's onDestinationDismissed, which takes no arguments,
        // and the leading 0 matches its empty descriptor.
        FavouriteActionsDispatcher onDestinationDismissed = new FavouriteActionsDispatcher(0, coordinator, PaymentScreen.class, "onDestinationDismissed", "onDestinationDismissed()V", 0, 4);
        // Casting the forced value to PairingFlowViewModel sends destination selection to the
        // activity-scoped flow view model. A producer that returns another type makes this cast
        // throw ClassCastException.
        Navigator onDestinationSelected = new Navigator(0, (PairingFlowViewModel) viewModel.getValue(), PairingFlowViewModel.class, "onDestinationSelected",
                "onDestinationSelected()V", 0, 4);
        // Both favourite callbacks take one domain argument and return void, matching their
        // leading 1. This one takes navigation params, and the next one takes a favourite.
        CreateFavouriteReference goToCreateFavourite = new CreateFavouriteReference(1, coordinator, PaymentScreen.class, "goToCreateFavourite",
                "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        SearchAddressFunctionRef goToFavouriteActions = new SearchAddressFunctionRef(1, coordinator, PaymentScreen.class, "goToFavouriteActions",
                "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 1);
        // Arguments are positional: the selection callback comes last, after analytics and the
        // save use case, and not next to the other callbacks.
        return new DestinationViewModel(application, addressAutoCompleteHelper, favouritesSorter, onDestinationDismissed, goToCreateFavourite, goToFavouriteActions, analyticsRepository, saveDestinationAddressUseCase, onDestinationSelected);
    }

    public static FlightInfoValidationRule provideFavouritesViewModel(OfferModule offerModule, CurrentCaltaRixSeenSaver getBookingFlightInfoUseCase, GetDomainSoltaTroUseCase getSoltaTro, ConfigurationRepository configurationRepository) {
        // The rule takes the CaltaRix seen saver, the SoltaTro lookup and the configuration, in
        // that order. OfferProviders builds a saver of this type.
        return new FlightInfoValidationRule(getBookingFlightInfoUseCase, getSoltaTro, configurationRepository);
    }
}
