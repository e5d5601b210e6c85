/*
 * Builds the pre-booking editing and offer-selection objects: the edit-prebooking view model, a
 * fare-fetching use case, the offer vehicle list view model and a pairing-code resend use case.
 * HistoryCoordinator drives all of the edit-prebooking view model's navigation. Nine callback
 * objects are built first. Each is cast to Kotlin's Function0 or Function1, depending on whether
 * its descriptor has no parameter or one, and passed in a fixed order. The offer list instead
 * resolves a shared OfferViewModel from the current activity's ViewModelStore for offer selection
 * and sends dismissal to the place-booking coordinator.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import app.async.CsvUtils;
import app.bindings.CardSwitchCallback;
import app.bindings.DataQueryDelegate;
import app.bindings.FavouriteQueryCallback;
import app.bindings.FavouriteSwitchCallback;
import app.bindings.StringActionDelegate;
import app.bindings.SwitchableLaunchAction;
import app.bindings.SwitchableLaunchOrAction;
import app.bindings.SwitchableLaunchRunner;
import app.bindings.SwitchableSimpleRunner;
import app.booking.address.AirportAddressChecker;
import app.booking.callbacks.BookingCallbackHost;
import app.booking.callbacks.DataResetHandler;
import app.booking.callbacks.PairingConfirmHandler;
import app.booking.cancel.CancelBookingUseCase;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.offer.OfferViewModel;
import app.booking.pickup.BookingRouteUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import zenvavel.SaveNotPlacedZenvaVelUseCase;
import zenvavel.SavePlacedZenvaVelUseCase;
import app.configuration.ConfigurationRepository;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.domain.getcoupon.GetBookingCouponUseCase;
import app.fare.FetchFareUseCaseImpl;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare4.FareRemoteDataSource;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.CurrencyTextFormatter;
import app.favourites.ResourceDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.favourites.SuffixFormatter;
import app.favourites.ui.FavouriteActionProvider;
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase;
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl;
import flightinfo2.SavePlacedBookingFlightInfoUseCase;
import app.history.HistoryPrebookingPaymentViewModel;
import app.history.di.ScopeHolder;
import app.injection.ViewModelFactory;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.offer2.OfferVehicleListViewModel;
import app.pairing.network.PairingNetworkDataSource;
import app.pairing2.ResendPairingCodeUseCaseImpl;
import app.payment.usecase.UpdatePaymentMethodUseCase;
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase;
import app.updatebooking.UpdateBookingUseCaseImpl;
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;

public final class PrebookingProviders implements Rk.d_2 {
    public static HistoryPrebookingPaymentViewModel provideEditPrebookingViewModel(ScopeHolder scopeHolder, Application application, HistoryCoordinatorImpl historyCoordinator, ResourceDateFormatter dateFormatter, CancelBookingUseCase cancelBookingUseCase, SavePlacedZenvaVelUseCase savePlacedZenvaVelUseCase, SavePlacedBookingFlightInfoUseCase savePlacedBookingFlightInfoUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentInMemoryBookingUseCase, BookingRouteUseCase bookingRouteUseCase, FetchCurrentBookingAddressesUseCase fetchCurrentAddressesUseCase, AirportAddressChecker airportAddressCheckerUseCase, ConfigurationRepository configurationRepository, FareDisplayFormatterImpl fareDisplayFormatter, ShortTimeFormatter timeFormatter, FetchCurrentBookingFareUseCase fetchCurrentBookingFareUseCase, UpdateBookingUseCaseImpl updateBookingUseCase, CurrentBookingHolder currentBookingHolder, Analytics analyticsRepository, CurrencyAmountFormatter currencyAmountFormatter, PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorizationUseCase, UpdatePaymentMethodUseCase updatePaymentMethodUseCase) {
        // goToSetDate and the other targets with no arguments carry a leading 0 and are later cast
        // to Function0.
        SwitchableLaunchAction goToSetDate = new SwitchableLaunchAction(0, historyCoordinator, HistoryCoordinator.class, "goToSetDate", "goToSetDate()V", 0, 0);
        // Suspend targets like this one have only a Continuation in their descriptor. They carry a
        // leading 1 and are passed as Function1 even though the caller supplies no argument of its
        // own.
        FavouriteSwitchCallback goToCancellationReasons = new FavouriteSwitchCallback(1, historyCoordinator, HistoryCoordinator.class, "goToHistoryConfirmationCancellationReasons",
                "goToHistoryConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        DataQueryDelegate onBackFromEditPrebooking = new DataQueryDelegate(1, historyCoordinator, HistoryCoordinator.class, "onBackFromEditPrebooking",
                "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        SwitchableLaunchOrAction goToSetPickupAddress = new SwitchableLaunchOrAction(0, historyCoordinator, HistoryCoordinator.class, "goToSetPickupAddress", "goToSetPickupAddress()V", 0, 0);
        SwitchableSimpleRunner goToSetDestinationAddress = new SwitchableSimpleRunner(0, historyCoordinator, HistoryCoordinator.class, "goToSetDestinationAddress", "goToSetDestinationAddress()V", 0, 0);
        // goToSetViaAddress takes one String, so unlike the pickup and destination callbacks it
        // carries a leading 1 and becomes a Function1.
        CardSwitchCallback goToSetViaAddress = new CardSwitchCallback(1, historyCoordinator, HistoryCoordinator.class, "goToSetViaAddress", "goToSetViaAddress(Ljava/lang/String;)V", 0, 0);
        SwitchableLaunchRunner goToSetFlightInfo = new SwitchableLaunchRunner(0, historyCoordinator, HistoryCoordinator.class, "goToSetFlightInfo", "goToSetFlightInfo()V", 0, 0);
        FavouriteQueryCallback onPreBookingUpdateSucceeded = new FavouriteQueryCallback(1, historyCoordinator, HistoryCoordinator.class, "onPreBookingUpdateSucceeded",
                "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        // goToSetVehicle also takes one String and is cast to Function1.
        StringActionDelegate goToSetVehicle = new StringActionDelegate(1, historyCoordinator, HistoryCoordinator.class, "goToSetVehicle", "goToSetVehicle(Ljava/lang/String;)V", 0);
        // Each cast is checked only at run time, so a callback class that does not implement its
        // target interface throws ClassCastException on this line. The callbacks follow the
        // sixteen dependencies in this order: date, pickup, destination, via, flight info,
        // vehicle, cancellation reasons, update succeeded, back. Analytics and the two payment use
        // cases come after them.
        return new HistoryPrebookingPaymentViewModel(application, dateFormatter, cancelBookingUseCase, updateBookingUseCase, bookingRouteUseCase, fetchCurrentBookingFareUseCase, fetchCurrentInMemoryBookingUseCase, fetchCurrentAddressesUseCase, configurationRepository, currentBookingHolder, savePlacedBookingFlightInfoUseCase, savePlacedZenvaVelUseCase, airportAddressCheckerUseCase, fareDisplayFormatter, timeFormatter, currencyAmountFormatter, (Function0) goToSetDate, (Function0) goToSetPickupAddress, (Function0) goToSetDestinationAddress, (Function1) goToSetViaAddress, (Function0) goToSetFlightInfo, (Function1) goToSetVehicle, (Function1) goToCancellationReasons, (Function1) onPreBookingUpdateSucceeded, (Function1) onBackFromEditPrebooking, analyticsRepository, prebookingPaymentAuthorizationUseCase, updatePaymentMethodUseCase);
    }

    /**
     * The module argument is unused; the fare use case maps each booking to its request with
     * FareMapper.
     */
    public static FetchFareUseCaseImpl provideDatePickerHelper(ComposableUtils composableUtils, FareRemoteDataSource getCurrentBookingFareUseCaseImpl, CsvUtils fleetUseCase) {
        // The third argument is a function from a booking to a request body. It reaches
        // FareMapper.INSTANCE only when the use case invokes it, not when the use case is
        // constructed.
        return new FetchFareUseCaseImpl(getCurrentBookingFareUseCaseImpl, fleetUseCase, booking -> app.booking.factory.FareMapper.INSTANCE.toFetchFareRequestBody(booking));
    }

    public static OfferVehicleListViewModel provideOfferSelectionViewModel(BookingCallbackHost bookingCallbackHost, Application application, TrackAnalyticsEventUseCase errorState, FetchCurrentSelectedFleetByIdUseCase fetchCurrentSelectedFleetByIdUseCase, FetchCurrentFleetsUseCaseImpl fetchCurrentFleetsUseCase, FetchCurrentOfferUseCaseImpl fetchCurrentOfferUseCase, FetchFareForOfferUseCase fetchCurrentBookingFareUseCase, GetBookingCouponUseCase getBookingCouponUseCase, GetBookingDateUseCaseImpl getBookingDateUseCase, SaveNotPlacedZenvaVelUseCase saveZenvaVelUseCase, FareDisplayFormatterImpl fareDisplayFormatter, SuffixFormatter suffixFormatter, CurrencyTextFormatter currencyTextFormatter, PlaceBookingCoordinatorImpl coordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider, ConfigurationRepository configurationRepository) {
        // The shared view model lives in the current activity's store, if there is one
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // Without a current activity, the null store goes to the producer as it is.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // FavouriteActionProvider gets 1 before the store and the factory. The next statement
        // forces this lazy value, so resolution happens inside this call.
        Lazy viewModel = LazyKt.lazy(new FavouriteActionProvider(1, viewModelStore, viewModelFactory));
        // The forced value is cast to OfferViewModel, so offer selection reaches the
        // activity-scoped view model, and onOfferSelected's one DomainOffer matches the leading 1.
        // OfferProviders binds the same method name on EditPrebookingConfirmationViewModel
        // instead.
        PairingConfirmHandler onOfferSelected = new PairingConfirmHandler(1, (OfferViewModel) viewModel.getValue(), OfferViewModel.class, "onOfferSelected",
                "onOfferSelected(Lcom/belronex/core/domain/model/booking/DomainOffer;)V", 0);
        // Dismissal targets the coordinator's onOfferListDismissed, which takes no arguments,
        // matching the leading 0.
        DataResetHandler onOfferListDismissed = new DataResetHandler(0, coordinator, BookingScreen.class, "onOfferListDismissed", "onOfferListDismissed()V", 0, 0);
        // The TrackAnalyticsEventUseCase parameter, named errorState, is passed second, where
        // OfferProviders passes its Analytics. The other arguments match that provider, except
        // that the not-placed ZenvaVel save use case takes the place of the placed one.
        return new OfferVehicleListViewModel(application, errorState, fetchCurrentSelectedFleetByIdUseCase, fetchCurrentFleetsUseCase, fetchCurrentOfferUseCase, fetchCurrentBookingFareUseCase, getBookingCouponUseCase, getBookingDateUseCase, saveZenvaVelUseCase, fareDisplayFormatter, suffixFormatter, currencyTextFormatter, configurationRepository, onOfferSelected, onOfferListDismissed);
    }

    public static ResendPairingCodeUseCaseImpl provideVehicleSelectionUseCase(StepsModule stepsModule, PairingNetworkDataSource paymentRepository) {
        // Builds the use case from the pairing network data source alone. PairingProviders'
        // code-validation view model takes this use case type.
        return new ResendPairingCodeUseCaseImpl(paymentRepository);
    }
}
