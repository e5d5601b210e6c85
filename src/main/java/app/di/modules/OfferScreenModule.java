/*
 * Static providers for the edit prebooking vehicle list view model and the placed booking flight
 * info save use case. The view model provider finds the current activity's view model store and
 * gets the shared prebooking payment view model from it through the factory. It binds that
 * instance as the offer selection callback, while vehicle dismissal goes to the history
 * coordinator. Selecting an offer in the vehicle list therefore reaches the payment view model
 * held by the same activity.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import app.bindings.SwitchableTaskCallback;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.ServiceResetHandler;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import zenvavel.SavePlacedZenvaVelUseCase;
import app.configuration.ConfigurationRepository;
import app.domain.getcoupon.GetBookingCouponUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase;
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl;
import app.favourites.CurrencyTextFormatter;
import app.favourites.SuffixFormatter;
import app.history.HistoryEditPrebookingVehicleListViewModel;
import app.history.HistoryPrebookingPaymentViewModel;
import app.injection.ViewModelFactory;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl;
import androidx.lifecycle.ViewModelProvider;
import flightinfo2.FlightInfoValidator;
import flightinfo2.SavePlacedBookingFlightInfoUseCase;
import soltatro.GetDomainSoltaTroUseCase;

public final class OfferScreenModule implements Rk.d_2 {
    public static HistoryEditPrebookingVehicleListViewModel provideOfferScreenViewModel(EmptyHolderK $this$provideOfferScreenViewModel, Application application, Analytics analytics, FetchCurrentSelectedFleetByIdUseCase fetchCurrentSelectedFleetByIdUseCase, FetchCurrentOfferUseCaseImpl fetchUseCase, FetchFareForOfferUseCase fetchFareForOfferUseCase, GetBookingCouponUseCase getBookingCouponUseCase, GetBookingDateUseCaseImpl getBookingDateUseCase, SavePlacedZenvaVelUseCase savePlacedZenvaVelUseCase, FareDisplayFormatterImpl fareDisplayFormatter, SuffixFormatter suffixFormatter, CurrencyTextFormatter currencyTextFormatter, HistoryCoordinatorImpl historyCoordinator, ViewModelFactory vmFactory, ActivityContextHolder contextProvider, ConfigurationRepository configurationRepository, FetchCurrentFleetsUseCaseImpl fetchCurrentFleetsUseCase) {
        // Dereferences the receiver, so a null one throws a NullPointerException before any other
        // work.
        $this$provideOfferScreenViewModel.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        ComponentActivity currentActivity = contextProvider.getCurrentActivity();
        // The store belongs to whichever activity is current at provision time; with none, the
        // lambda below captures a null store.
        ViewModelStore viewModelStore = currentActivity != null ? currentActivity.getViewModelStore() : null;
        // Shared view model, resolved lazily from the current activity's store
        // (its supplier, which exists nowhere, gets the view model from the store through the factory)
        kotlin.Lazy<HistoryPrebookingPaymentViewModel> vmProvider = kotlin.LazyKt.lazy(() ->
                new ViewModelProvider(viewModelStore, vmFactory).get(HistoryPrebookingPaymentViewModel.class));
        // getValue() runs here, so ViewModelProvider returns the payment view model already in the
        // store, or creates one with the factory, during this call. fetchCurrentFleetsUseCase goes
        // fourth, not last as in the signature. onOfferSelected is bound with a count of 1 for its
        // DomainOffer parameter, and onVehicleDismissed with 0.
        return new HistoryEditPrebookingVehicleListViewModel(application, analytics, fetchCurrentSelectedFleetByIdUseCase, fetchCurrentFleetsUseCase, fetchUseCase, fetchFareForOfferUseCase, getBookingCouponUseCase, getBookingDateUseCase, savePlacedZenvaVelUseCase, fareDisplayFormatter, suffixFormatter, currencyTextFormatter, configurationRepository, new SwitchableTaskCallback(1, vmProvider.getValue(), HistoryPrebookingPaymentViewModel.class, "onOfferSelected", "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0, 1), new ServiceResetHandler(0, historyCoordinator, HistoryCoordinator.class, "onVehicleDismissed", "onVehicleDismissed()V", 0));
    }

    /**
     * The fetch use case, booking holder, flight info validator and soltatro use case are passed
     * unchecked, in signature order.
     */
    public static SavePlacedBookingFlightInfoUseCase provideOfferUseCase(ReservedFareCache $this$provideOfferUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder currentBookingHolder, FlightInfoValidator flightInfoValidator, GetDomainSoltaTroUseCase getDomainSoltaTroUseCase) {
        return new SavePlacedBookingFlightInfoUseCase(fetchUseCase, currentBookingHolder, flightInfoValidator, getDomainSoltaTroUseCase);
    }
}
