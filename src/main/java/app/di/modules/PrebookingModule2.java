/*
 * Providers for the edit-prebooking confirmation view model, the current-offer use case, the
 * delivery location fetcher and default credit card selection. The view model provider passes
 * twenty of its parameters straight through and adds nine callbacks, each bound to the one
 * PlaceBookingCoordinatorImpl. Every navigation step from the confirmation screen therefore
 * reaches that coordinator. BookingModule depends on two of these objects: its address suggestions
 * take the DeliveryLocationFetcher, and its payment method deletion takes the default-card use
 * case.
 */
package app.di.modules;

import android.app.Application;
import app.bindings.EmptyHolder;
import app.bindings.BookingDetailFunctionRef;
import app.bindings.BalanceLookupFunctionRef;
import app.bindings.ClearFunctionRef;
import app.bindings.ExpenseLookupFunctionRef;
import app.bindings.StringActionFunctionRef;
import app.bindings.SwitchableCloseFunctionRef;
import app.bindings.SwitchableSyncFunctionRef;
import app.navigation2.BookingScreen;
import app.navigation6.PlaceBookingCoordinatorImpl;
import app.prebooking.EditPrebookingConfirmationViewModel;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.ResourceDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.booking.address.AirportAddressChecker;
import app.booking.pickup.BookingRouteUseCase;
import app.fleet.domain.CurrentFleetsRepository;
import app.currentbooking.CurrentBookingLookup;
import app.payment.usecase.UpdatePaymentMethodUseCase;
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase;
import app.updatebooking.UpdateBookingUseCaseImpl;
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl;
import app.creditcard.SelectDefaultCreditCardIfNecessaryUseCaseImpl;
import app.payment.SelectedPaymentMethodStore;
import app.payment2.PaymentMethodSelector;
import app.configuration.ConfigurationRepository;
import payment4.PaymentRepository;
import pairing.payment.OnPreAuthErrorDismissedReference;
import domain.location.fetch.DeliveryLocationFetcher;
import viaaddress.ViaAddressFunctionRef;
import app.booking.cancel.CancelBookingUseCase;
import domain.usecase.analytics.TrackAnalyticsEventUseCase;
import app.logging3.ReactionController;
import zenvavel.SavePlacedZenvaVelUseCase;
import flightinfo2.SavePlacedBookingFlightInfoUseCase;

public final class PrebookingModule2 implements Rk.d_2 {
    /**
     * The constructor order is not the parameter order. updateBookingUseCaseImpl is fourth, and
     * the flight-info save comes before the zenva save. Follow the constructor's positions when
     * editing. ClearFunctionRef, StringActionFunctionRef and the three lookup references take only
     * the coordinator. SwitchableCloseFunctionRef and SwitchableSyncFunctionRef add the int 0,
     * whereas ViaAddressModule builds SwitchableSyncFunctionRef with 2.
     */
    public static EditPrebookingConfirmationViewModel provideEditPrebookingConfirmationViewModel(EmptyHolder emptyHolder, Application application, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl, ResourceDateFormatter resourceDateFormatter, CancelBookingUseCase cancelBookingUseCase, SavePlacedZenvaVelUseCase savePlacedZenvaVelUseCase, SavePlacedBookingFlightInfoUseCase savePlacedBookingFlightInfoUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentInMemoryBookingUseCase, BookingRouteUseCase bookingRouteUseCase, FetchCurrentBookingAddressesUseCase fetchCurrentBookingAddressesUseCase, AirportAddressChecker airportAddressChecker, ConfigurationRepository configurationRepository, FareDisplayFormatterImpl fareDisplayFormatterImpl, ShortTimeFormatter shortTimeFormatter, FetchCurrentBookingFareUseCase fetchCurrentBookingFareUseCase, CurrentBookingHolder currentBookingHolder, UpdateBookingUseCaseImpl updateBookingUseCaseImpl, TrackAnalyticsEventUseCase errorState, CurrencyAmountFormatter currencyAmountFormatter, PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorizationUseCase, UpdatePaymentMethodUseCase updatePaymentMethodUseCase, CurrentBookingLookup fetchAndUpdateCurrentBookingAsyncUseCase) {
        // The via and flight references name their targets: the first number is the target's
        // arity (goToSetViaAddress takes a String), the return descriptor V marks a plain callback.
        return new EditPrebookingConfirmationViewModel(application, resourceDateFormatter, cancelBookingUseCase, updateBookingUseCaseImpl, bookingRouteUseCase, savePlacedBookingFlightInfoUseCase, savePlacedZenvaVelUseCase, fetchCurrentBookingAddressesUseCase, airportAddressChecker, configurationRepository, fetchCurrentBookingFareUseCase, fetchCurrentInMemoryBookingUseCase, currentBookingHolder, fareDisplayFormatterImpl, shortTimeFormatter, currencyAmountFormatter, new SwitchableCloseFunctionRef(placeBookingCoordinatorImpl, 0), new ClearFunctionRef(placeBookingCoordinatorImpl), new SwitchableSyncFunctionRef(placeBookingCoordinatorImpl, 0), new ViaAddressFunctionRef(1, placeBookingCoordinatorImpl, BookingScreen.class, "goToSetViaAddress", "goToSetViaAddress(Ljava/lang/String;)V", 0, 1), new OnPreAuthErrorDismissedReference(0, placeBookingCoordinatorImpl, BookingScreen.class, "goToEditPrebookingFlightInfoSelection", "goToEditPrebookingFlightInfoSelection()V", 0, 2), new StringActionFunctionRef(placeBookingCoordinatorImpl), new BalanceLookupFunctionRef(placeBookingCoordinatorImpl), new BookingDetailFunctionRef(placeBookingCoordinatorImpl), new ExpenseLookupFunctionRef(placeBookingCoordinatorImpl), errorState, prebookingPaymentAuthorizationUseCase, updatePaymentMethodUseCase, fetchAndUpdateCurrentBookingAsyncUseCase);
    }

    public static FetchCurrentOfferUseCaseImpl provideFetchCurrentOfferUseCase(FormInputLabelContent formInputLabelContent, FetchCurrentInMemoryBookingUseCase fetchCurrentInMemoryBookingUseCase, CurrentFleetsRepository currentFleetsRepository) {
        // Takes the in-memory booking use case and CurrentFleetsRepository, the same repository
        // FleetModule's selected-fleet lookup uses.
        return new FetchCurrentOfferUseCaseImpl(fetchCurrentInMemoryBookingUseCase, currentFleetsRepository);
    }

    public static DeliveryLocationFetcher provideDeliveryLocationFetcher(ReactionState reactionState, FetchCurrentBookingAddressesUseCase fetchCurrentBookingAddressesUseCase) {
        // The addresses use case passed here also goes to the view model above and to
        // BookingModule's delivery order view model.
        return new DeliveryLocationFetcher(fetchCurrentBookingAddressesUseCase);
    }

    public static SelectDefaultCreditCardIfNecessaryUseCaseImpl provideSelectDefaultCreditCardIfNecessaryUseCase(ReactionController reactionController, PaymentRepository paymentRepository, SelectedPaymentMethodStore selectedPaymentMethodStore, PaymentMethodSelector paymentMethodSelector) {
        // BookingModule's deletion provider receives the same repository, store and selector,
        // together with the instance built here.
        return new SelectDefaultCreditCardIfNecessaryUseCaseImpl(paymentRepository, selectedPaymentMethodStore, paymentMethodSelector);
    }
}
