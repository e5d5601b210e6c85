/*
 * Provides a FavouritesListViewModel wired with business custom fields, the pickup-address search
 * view model, and the current-fare use case. provideCustomFields resolves an OfferViewModel from
 * the current activity's ViewModelStore through Kotlin's lazy. It binds onCustomFieldsSubmitted to
 * that view model and onCustomFieldsDismissed to the coordinator. providePickupAddress binds the
 * set event to the supplied HistoryPrebookingPaymentViewModel, and dismissal and favourite
 * navigation to the history coordinator. provideCurrentFareUseCase gathers ten collaborators;
 * FareOptionsSource, FareRepository, NearbyRepository and FareCalculator have providers in this
 * package.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import app.addresssearch.SearchHistoryEditPrebookingPickupAddressViewModel;
import app.prebooking.PickupAddressSetAction;
import app.bindings.EmptyHolder;
import app.booking.callbacks.PickupAddressDismissHandler;
import app.booking.callbacks.PickupCreateFavouriteAdapter;
import app.booking.callbacks.PickupFavouriteActionsAdapter;
import app.booking.callbacks.UtilityHolder;
import app.ui.semantics.ViewModelSupplier;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.CurrentFareUseCase;
import app.booking4.BookingRepository;
import domain.usecase.analytics.Analytics;
import app.common.ErrorState;
import custom.fields.store.CustomFieldsStore;
import custom.fields.usecase.FetchBusinessCustomFieldsUseCase;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;
import app.obnotix.ObnoTixUseCaseImpl;
import app.edit.names.CustomFieldsDismissFunction;
import app.edit.names.CustomFieldsSubmitFunction;
import app.fare.FareCalculator;
import app.fare.config.FareConfigProvider;
import app.fare.current.CurrentFareRepository;
import app.fare.options.FareOptionsSource;
import app.fare.repository.FareRepository;
import app.history.HistoryPrebookingPaymentViewModel;
import app.locale.api.LocaleAwareApi;
import app.injection.ViewModelFactory;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.nearby.NearbyRepository;
import app.booking.offer.OfferViewModel;
import saveaddress.SavePlacedCurrentBookingPickupAddressUseCase;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PickupAddressModule3 implements Rk.d_2 {

    public static FavouritesListViewModel provideCustomFields(
            UtilityHolder module, Application application, FetchBusinessCustomFieldsUseCase fetchBusinessCustomFields, CustomFieldsStore customFieldsStore, ErrorState errorState, ObnoTixUseCaseImpl obnoTix, PlaceBookingCoordinatorImpl coordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider) {

        // getClass() null-checks module; contextProvider is checked next because it is
        // dereferenced right after.
        module.getClass();
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        // Null when no activity is current; the supplier then gets a null store.
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();

        // The view model is looked up lazily in the current activity's store, if there is one.
        ViewModelStore store = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // The getValue() two lines down resolves the lazy at once. The OfferViewModel is fetched
        // while this provider runs and comes from the cache on any later read.
        Lazy customFieldsMainViewModel$delegate = LazyKt.lazy(new ViewModelSupplier(store, viewModelFactory));

        // Bound to onCustomFieldsSubmitted on the resolved OfferViewModel. The cast throws
        // ClassCastException if the store yields another type.
        CustomFieldsSubmitFunction removeBusinessCustomFieldValue = new CustomFieldsSubmitFunction(0, (OfferViewModel) customFieldsMainViewModel$delegate.getValue(), OfferViewModel.class, "onCustomFieldsSubmitted", "onCustomFieldsSubmitted()V", 0, 1);
        // Dismissal is bound to the coordinator's onCustomFieldsDismissed, with BookingScreen as
        // owner.
        CustomFieldsDismissFunction handleBusinessCustomFieldAnswered = new CustomFieldsDismissFunction(0, coordinator, BookingScreen.class, "onCustomFieldsDismissed", "onCustomFieldsDismissed()V", 0, 1);

        // removeBusinessCustomFieldValue goes in before handleBusinessCustomFieldAnswered, and
        // obnoTix precedes both.
        return new FavouritesListViewModel(application, fetchBusinessCustomFields, customFieldsStore, errorState, obnoTix, removeBusinessCustomFieldValue, handleBusinessCustomFieldAnswered);
    }

    public static SearchHistoryEditPrebookingPickupAddressViewModel providePickupAddress(
        EmptyHolder module, Application application,
        DefaultAddressAutoCompleteHelper addressHelper, LocaleAwareApi localeApi,
        SavePlacedCurrentBookingPickupAddressUseCase savePickupAddress, Analytics analytics,
        HistoryPrebookingPaymentViewModel editPrebookingViewModel, HistoryCoordinatorImpl historyCoordinator) {
        module.getClass();
        // Checked because pickupAddressSet below is bound to this instance.
        Intrinsics.checkNotNullParameter(editPrebookingViewModel, "editPrebookingViewModel");

        // Bound to the coordinator instance with the HistoryCoordinator interface as owner; the 0
        // matches the empty parameter list.
        PickupAddressDismissHandler pickupAddressDismissed = new PickupAddressDismissHandler(0, historyCoordinator, HistoryCoordinator.class, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0, 0);
        // The view model is passed in here, so no activity store is consulted, unlike the via
        // provider in FlightInfoModule.
        PickupAddressSetAction pickupAddressSet = new PickupAddressSetAction(0, editPrebookingViewModel, HistoryPrebookingPaymentViewModel.class, "onPickupAddressSet", "onPickupAddressSet()V", 0, 1);
        // This and the next reference each take one argument: a CreateFavourite parameter here and
        // a DomainFavourite next.
        PickupCreateFavouriteAdapter goToCreateFavourite = new PickupCreateFavouriteAdapter(1, historyCoordinator, HistoryCoordinator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        PickupFavouriteActionsAdapter goToFavouriteActions = new PickupFavouriteActionsAdapter(1, historyCoordinator, HistoryCoordinator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0);

        // pickupAddressSet goes last, after the save use case, matching the destination and via
        // providers.
        return new SearchHistoryEditPrebookingPickupAddressViewModel(application, addressHelper, localeApi, pickupAddressDismissed, goToCreateFavourite, goToFavouriteActions, analytics, savePickupAddress, pickupAddressSet);
    }

    public static CurrentFareUseCase provideCurrentFareUseCase(
        ReservedFareCache module, FetchCurrentInMemoryBookingUseCase currentBooking,
        FareOptionsSource fareOptionsSource, FareRepository fareRepository,
        CurrentBookingHolder currentBookingHolder, FareCalculator fareCalculator,
        NearbyRepository nearbyRepository, BookingRepository bookingRepository,
        FareConfigProvider fareConfigProvider, CurrentFareRepository currentFareRepository) {
        // Only currentFareRepository, the last of ten collaborators, is null-checked.
        Intrinsics.checkNotNullParameter(currentFareRepository, "currentFareRepository");

        // Arguments follow the parameter order exactly.
        return new CurrentFareUseCase(currentBooking, fareOptionsSource, fareRepository, currentBookingHolder, fareCalculator, nearbyRepository, bookingRepository, fareConfigProvider, currentFareRepository);
    }
}
