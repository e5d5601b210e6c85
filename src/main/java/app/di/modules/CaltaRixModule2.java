/*
 * Static providers assemble a device info object, a favourite-confirm view-model factory, a
 * RequestViewModel and the app.fare.FareCalculator that other modules in this package take as a
 * dependency. provideCaltaRix is the involved one. It resolves an OfferViewModel from the current
 * activity's ViewModelStore through a Kotlin Lazy and binds callbacks to the coordinator and to
 * that view model. It then passes them, with the injected use cases, into the RequestViewModel.
 * provideFavouriteConfirm binds its back and dismiss callbacks to one FavouriteEditViewImpl.
 */
package app.di.modules;

import app.di.core.CoreModule;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import app.bindings.CaltaRixSubmitAction;
import app.bindings.SwitchableCloseFunctionRef;
import app.bindings.EmptyHolder;
import app.booking.callbacks.CaltaRixSubmitHandler;
import app.booking.callbacks.CaltaRixViewModelSupplier;
import app.booking.callbacks.UtilityHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking3.LocalizedBookingUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import domain.usecase.analytics.Analytics;
import app.common.ErrorState;
import app.configuration.ConfigurationRepository;
import com.belronex.core.logger.DeviceInfo;
import app.favourites.ShortTimeFormatter;
import usecase.createfavourite.CreateFavouriteUseCaseImpl;
import app.favourite.select.FavouriteEditView;
import app.favourite.select.FavouriteEditViewImpl;
import app.favourites.inject.ManageFavouritesConfirmViewModelFactory;
import flightinfo2.FlightInfoValidator;
import flightinfo2.SaveNotPlacedBookingFlightInfoUseCase;
import app.caltarix.CurrentCaltaRixSeenSaver;
import app.injection.ViewModelFactory;
import app.navigation.actions.BackFromConfirmFavouriteAction;
import app.navigation.actions.ConfirmFavouriteDismissAction;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.booking.offer.OfferViewModel;
import app.data.FunctionReferenceAdapter;
import app.screens.caltarix.RequestViewModel;
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl;
import app.validation.ValueValidator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CaltaRixModule2 implements Rk.d_2 {

    public static DeviceInfo provideDeviceInfo(CoreModule module) {
        // getClass() is called only for its null check: a null module throws NullPointerException
        // before the DeviceInfo is made.
        module.getClass();
        return new DeviceInfo();
    }

    public static ManageFavouritesConfirmViewModelFactory provideFavouriteConfirm(
            EmptyHolder module, Application application,
            CreateFavouriteUseCaseImpl createFavourite, FavouriteEditViewImpl favouriteEditView,
            Analytics analytics, ValueValidator valueValidator) {
        module.getClass();
        // Both callbacks are bound to the same favouriteEditView instance. The leading 0 matches
        // the empty parameter list in each signature string, onBackFromConfirmFavourite()V and
        // dismiss()V.
        return new ManageFavouritesConfirmViewModelFactory(application, createFavourite,
            new BackFromConfirmFavouriteAction(0, favouriteEditView, FavouriteEditView.class, "onBackFromConfirmFavourite", "onBackFromConfirmFavourite()V", 0, 1),
            new ConfirmFavouriteDismissAction(0, favouriteEditView, FavouriteEditView.class, "dismiss", "dismiss()V", 0, 1), analytics, valueValidator);
    }

    public static RequestViewModel provideCaltaRix(UtilityHolder module, Application application, ShortTimeFormatter shortTimeFormatter, ValueValidator valueValidator, SaveNotPlacedBookingFlightInfoUseCase saveNotPlacedFlightInfo, GetBookingDateUseCaseImpl getBookingDate, GetBookingFlightInfoUseCaseImpl getBookingFlightInfo, CurrentCaltaRixSeenSaver seenSaver, ErrorState errorState, PlaceBookingCoordinatorImpl coordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider, FlightInfoValidator flightInfoValidator, ConfigurationRepository configurationRepository) {
        module.getClass();
        // Only contextProvider and configurationRepository fail fast if null; the other parameters
        // are passed on unchecked.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");

        // Null when no activity is current; the supplier below then receives a null store.
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();
        // The view model is looked up lazily in the current activity's store, if there is one.
        ViewModelStore store = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // LazyKt.lazy runs the supplier at most once and caches the result, so the two getValue()
        // calls below share one OfferViewModel. The first call comes a few lines later, so the
        // lookup happens during this provider call, not when a callback fires.
        Lazy customFieldsMainViewModel$delegate = LazyKt.lazy(new CaltaRixViewModelSupplier(store, viewModelFactory));

        // Bound to the coordinator with BookingScreen as owner type. The 2 matches the two
        // parameters in the signature: a ZonedDateTime and the Continuation of a suspend function.
        FunctionReferenceAdapter goToTimePicker = new FunctionReferenceAdapter(2, coordinator, BookingScreen.class, "goToTimePicker", "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        // This handler and the next action both bind onCaltaRixSubmitted on the same resolved
        // instance, differing only in their final flag.
        CaltaRixSubmitHandler caltaRixSubmitHandler = new CaltaRixSubmitHandler(0, (OfferViewModel) customFieldsMainViewModel$delegate.getValue(), OfferViewModel.class, "onCaltaRixSubmitted", "onCaltaRixSubmitted()V", 0, 0);
        // The cast to OfferViewModel throws ClassCastException if the supplier yields another
        // type.
        CaltaRixSubmitAction caltaRixSubmitAction = new CaltaRixSubmitAction(0, (OfferViewModel) customFieldsMainViewModel$delegate.getValue(), OfferViewModel.class, "onCaltaRixSubmitted", "onCaltaRixSubmitted()V", 0, 1);
        // Dismissal is bound to the coordinator rather than to the resolved OfferViewModel.
        SwitchableCloseFunctionRef switchableCloseFunctionRef = new SwitchableCloseFunctionRef(0, coordinator, BookingScreen.class, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0, 1);

        // The constructor takes getBookingFlightInfo, then getBookingDate, then
        // saveNotPlacedFlightInfo, which differs from this method's parameter order. Match
        // arguments against the RequestViewModel constructor when adding parameters.
        return new RequestViewModel(application, shortTimeFormatter, valueValidator, getBookingFlightInfo, getBookingDate, saveNotPlacedFlightInfo, seenSaver, goToTimePicker, caltaRixSubmitHandler, caltaRixSubmitAction, switchableCloseFunctionRef, errorState, flightInfoValidator, configurationRepository);
    }

    /**
     * Builds the calculator from the holder and the localized booking use case. Both have
     * providers in this package: CurrentBookingModule2.provideCurrentBooking and
     * DestinationAddressModule.provideFareState.
     */
    public static app.fare.FareCalculator provideFareCalculator(ReservedFareCache module, CurrentBookingHolder currentBookingHolder, LocalizedBookingUseCase localizedBookingUseCase) {
        return new app.fare.FareCalculator(currentBookingHolder, localizedBookingUseCase);
    }
}
