/*
 * Builds the flight-info and via-address view models plus the fare repository. Both view-model
 * providers follow the same path. They read the current activity from contextProvider, take its
 * ViewModelStore if there is one, resolve a shared view model through Kotlin's lazy, and bind
 * callbacks either to that view model or to a coordinator. The resolved view model receives the
 * updated or set event, while coordinators receive navigation and dismissal. provideFareRepository
 * combines user settings and a fare source with a static default-value provider.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import app.addresssearch.ViaAddressViewModel;
import app.bindings.FavouriteActionsCallback;
import app.bindings.FlightInfoUpdatedAction;
import app.bindings.CaltaRixDismissAction;
import app.bindings.ViaSetAction;
import app.booking.callbacks.EditPrebookingViewModelSupplier;
import app.bindings.EmptyHolder;
import app.booking.callbacks.TimePickerHandler;
import app.booking.callbacks.UtilityHolder;
import app.booking.callbacks.ViaAddressDismissHandler;
import app.booking.callbacks.ViaCreateFavouriteAdapter;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import domain.usecase.analytics.Analytics;
import app.common.ErrorState;
import app.configuration.ConfigurationRepository;
import app.fare.repository.FareRepository;
import app.fare.source.FareSource;
import app.favourites.ShortTimeFormatter;
import app.flightinfo.FlightInfoMainViewModel;
import app.flightinfo.FlightInfoViewModel;
import flightinfo2.FlightInfoValidator;
import flightinfo2.SavePlacedBookingFlightInfoUseCase;
import app.history.HistoryPrebookingPaymentViewModel;
import app.locale.api.LocaleAwareApi;
import app.injection.ViewModelFactory;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import saveaddress.SavePlacedCurrentBookingViaAddressUseCase;
import app.ui.lambdas.FlightInfoViewModelLambda;
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl;
import app.usersettings.state.UserSettingsState;
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FlightInfoModule implements Rk.d_2 {

    public static FlightInfoViewModel provideFlightInfo(UtilityHolder module, Application application, ShortTimeFormatter shortTimeFormatter, SavePlacedBookingFlightInfoUseCase saveFlightInfo, GetBookingDateUseCaseImpl getBookingDate, GetBookingFlightInfoUseCaseImpl getBookingFlightInfo, ErrorState errorState, PlaceBookingCoordinatorImpl coordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider, FlightInfoValidator flightInfoValidator, ConfigurationRepository configurationRepository) {
        // getClass() serves only as a null check on module.
        module.getClass();
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Null when no activity is current; the store below is then null too.
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();

        // The view model is looked up lazily in the current activity's store, if there is one.
        ViewModelStore store = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // The getValue() call a few lines below runs the supplier at once, so the
        // FlightInfoMainViewModel is resolved while this provider runs. Later reads of the Lazy
        // return the cached instance.
        Lazy flightInfoMainViewModel$delegate = LazyKt.lazy(new FlightInfoViewModelLambda(2, store, viewModelFactory));

        // A suspend navigation to the time picker. Its two parameters, the ZonedDateTime and the
        // Continuation, match the leading 2.
        TimePickerHandler goToTimePicker = new TimePickerHandler(2, coordinator, BookingScreen.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // Casting to FlightInfoMainViewModel throws ClassCastException if the store hands back
        // another type. The callback stays bound to this one instance.
        FlightInfoUpdatedAction flightInfoUpdated = new FlightInfoUpdatedAction(0, (FlightInfoMainViewModel) flightInfoMainViewModel$delegate.getValue(), FlightInfoMainViewModel.class, "onFlightInfoUpdated", "onFlightInfoUpdated()V", 0, 1);
        // This is the same coordinator method that CaltaRixModule2 binds for its request view
        // model, so both view models report dismissal through onCaltaRixDismissed.
        CaltaRixDismissAction caltaRixDismissed = new CaltaRixDismissAction(0, coordinator, BookingScreen.class, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0, 1);

        // The constructor expects getBookingFlightInfo before getBookingDate, with saveFlightInfo
        // after them, which differs from this method's parameter order.
        return new FlightInfoViewModel(application, shortTimeFormatter, getBookingFlightInfo, getBookingDate, saveFlightInfo, goToTimePicker, flightInfoUpdated, caltaRixDismissed, errorState, flightInfoValidator, configurationRepository);
    }

    public static ViaAddressViewModel provideViaAddress(EmptyHolder module, Application application, DefaultAddressAutoCompleteHelper addressHelper, LocaleAwareApi localeApi, SavePlacedCurrentBookingViaAddressUseCase savePickupAddress, Analytics analytics, HistoryCoordinatorImpl historyCoordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider) {
        module.getClass();
        // Only contextProvider is checked, because it is dereferenced on the next line; the other
        // collaborators pass on unchecked.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();

        // The view model is looked up lazily in the current activity's store, if there is one.
        ViewModelStore store = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // The destination and pickup providers receive HistoryPrebookingPaymentViewModel as a
        // parameter. This provider instead obtains it through EditPrebookingViewModelSupplier from
        // the activity store.
        Lazy editPrebookingViewModel$delegate = LazyKt.lazy(new EditPrebookingViewModelSupplier(store, viewModelFactory));

        ViaAddressDismissHandler viaAddressDismissed = new ViaAddressDismissHandler(0, historyCoordinator, HistoryCoordinator.class, "onViaAddressDismissed", "onViaAddressDismissed()V", 0);
        // This single getValue() resolves the lazy during providing, and onViaSet is bound to that
        // instance. The cast throws ClassCastException on another type.
        ViaSetAction viaSet = new ViaSetAction(0, (HistoryPrebookingPaymentViewModel) editPrebookingViewModel$delegate.getValue(), HistoryPrebookingPaymentViewModel.class, "onViaSet", "onViaSet()V", 0, 1);
        ViaCreateFavouriteAdapter goToCreateFavourite = new ViaCreateFavouriteAdapter(1, historyCoordinator, HistoryCoordinator.class, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams$CreateFavourite;)V", 0);
        FavouriteActionsCallback goToFavouriteActions = new FavouriteActionsCallback(1, historyCoordinator, HistoryCoordinator.class, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0, 1);

        // savePickupAddress holds the via-address save use case and goes after analytics; viaSet
        // is the last argument.
        return new ViaAddressViewModel(application, addressHelper, localeApi, viaAddressDismissed, goToCreateFavourite, goToFavouriteActions, analytics, savePickupAddress, viaSet);
    }

    public static FareRepository provideFareRepository(ReservedFareCache module, UserSettingsState userSettingsState, FareSource fareSource) {
        // DefaultValueProvider.INSTANCE is a static field, not an injected dependency, so every
        // repository built here gets that same object.
        return new FareRepository(userSettingsState, fareSource, DefaultValueProvider.INSTANCE);
    }
}
