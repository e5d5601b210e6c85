/*
 * Static provider methods that build booking-side objects: payment method deletion, the delivery
 * order view model, the current booking's payment method lookup and address suggestions. Each
 * method takes its dependencies as parameters and returns a newly constructed instance, and the
 * class holds no fields. The delivery order provider does the most wiring. It wraps one
 * PlaceDeliveryCoordinatorImpl in seven callback objects, so every navigation request from that
 * view model reaches the same coordinator.
 */
package app.di.modules;

import android.app.Application;
import app.bindings.EmptyHolder;
import app.bindings.PairActionFunctionRef;
import app.bindings.SwitchableActionFunctionRef;
import app.bindings.SwitchableBookingFunctionRef;
import app.bindings.SwitchableFavouriteFunctionRef;
import app.bindings.SwitchableRefreshFunctionRef;
import app.bindings.BookingLookupFunctionRef;
import app.navigation2.FavouritesScreen;
import app.navigation6.PlaceDeliveryCoordinatorImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fetchusername.FetchUserFullNameUseCase;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.offer.FetchAndSaveOfferUseCase;
import app.favourites.ResourceDateFormatter;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.CreateBookingUseCaseImpl;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.configuration.ConfigurationRepository;
import app.creditcard.SelectDefaultCreditCardIfNecessaryUseCaseImpl;
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl;
import app.payment.SelectedPaymentMethodStore;
import app.payment2.PaymentMethodSelector;
import alrovan.SaveCurrentDeliveryInfoUseCase;
import app.deliveryorder.DeliveryOrderViewModel;
import app.lorbetec.hilt.PaymentSelectorFunctionRef;
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase;
import paymentmethod.fallback.PaymentMethodFetcher;
import payment4.PaymentRepository;
import domain.usecase.analytics.Analytics;
import app.logging3.ReactionController;
import app.payment.state.PaymentStateRepository;
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase;
import app.address2.FetchAddressSuggestionsUseCaseImpl;
import address.network.AddressNetworkDataSource;
import app.location2.CurrentCoordinatesSource;
import domain.location.fetch.DeliveryLocationFetcher;

public final class BookingModule implements Rk.d_2 {
    /**
     * The arguments are forwarded in constructor order: the repository, the selected method store,
     * the selector, then the default-card use case. PrebookingModule2's
     * provideSelectDefaultCreditCardIfNecessaryUseCase builds that use case from the same three
     * kinds of dependency.
     */
    public static DeletePaymentMethodUseCaseImpl provideDeletePaymentMethodUseCase(ReactionController reactionController, PaymentRepository paymentRepository, SelectedPaymentMethodStore selectedPaymentMethodStore, PaymentMethodSelector paymentMethodSelector, SelectDefaultCreditCardIfNecessaryUseCaseImpl selectDefaultCreditCardIfNecessaryUseCaseImpl) {
        return new DeletePaymentMethodUseCaseImpl(paymentRepository, selectedPaymentMethodStore, paymentMethodSelector, selectDefaultCreditCardIfNecessaryUseCaseImpl);
    }

    /**
     * The constructor order is not the parameter order. For example, configurationRepository moves
     * from after fallbackBookingSource to after getBookingDateUseCaseImpl. When editing, follow
     * the constructor's positions, not this signature.
     */
    public static DeliveryOrderViewModel provideDeliveryOrderViewModel(EmptyHolder emptyHolder, Application application, FetchAndSaveOfferUseCase fetchAndSaveOffer, FetchCurrentBookingAddressesUseCase fetchCurrentBookingAddressesUseCase, FetchUserFullNameUseCase fetchUserFullNameUseCase, FetchCurrentBookingFareUseCase fetchCurrentBookingFareUseCase, PaymentMethodFetcher fallbackBookingSource, ConfigurationRepository configurationRepository, PaymentStateRepository bookingPaymentUseCase, SaveCurrentDeliveryInfoUseCase saveCurrentDeliveryInfoUseCase, CreateBookingUseCaseImpl createBookingUseCaseImpl, CreateStripeNativePaymentMethodUseCase tipConfigUseCase, GetBookingDateUseCaseImpl getBookingDateUseCaseImpl, Analytics analytics, FareDisplayFormatterImpl fareDisplayFormatterImpl, PlaceDeliveryCoordinatorImpl deliveryCoordinator, ResourceDateFormatter resourceDateFormatter) {
        // The seven trailing arguments are callbacks, all bound to the same deliveryCoordinator.
        // The payment selector reference names its target explicitly: goToPaymentSelector,
        // declared on FavouritesScreen, taking no arguments and returning void per its "()V"
        // descriptor.
        return new DeliveryOrderViewModel(application, fetchAndSaveOffer, fetchCurrentBookingAddressesUseCase, fetchUserFullNameUseCase, fetchCurrentBookingFareUseCase, fallbackBookingSource, bookingPaymentUseCase, saveCurrentDeliveryInfoUseCase, createBookingUseCaseImpl, tipConfigUseCase, getBookingDateUseCaseImpl, configurationRepository, analytics, fareDisplayFormatterImpl, resourceDateFormatter, new SwitchableActionFunctionRef(deliveryCoordinator, 0), new SwitchableBookingFunctionRef(deliveryCoordinator, 0), new PaymentSelectorFunctionRef(0, deliveryCoordinator, FavouritesScreen.class, "goToPaymentSelector", "goToPaymentSelector()V", 0, 1), new PairActionFunctionRef(deliveryCoordinator), new SwitchableFavouriteFunctionRef(deliveryCoordinator, 0), new SwitchableRefreshFunctionRef(deliveryCoordinator, 0), new BookingLookupFunctionRef(deliveryCoordinator));
    }

    /**
     * Builds the current-booking payment method use case over the in-memory booking source alone,
     * whatever the method name suggests.
     */
    public static FetchCurrentBookingPaymentMethodUseCase provideConfigurationRules(FormInputLabelContent formInputLabelContent, FetchCurrentInMemoryBookingUseCase bookingSource) {
        return new FetchCurrentBookingPaymentMethodUseCase(bookingSource);
    }

    /**
     * DeliveryLocationFetcher comes from PrebookingModule2, which builds it over the current
     * booking's addresses use case.
     */
    public static FetchAddressSuggestionsUseCaseImpl provideFetchAddressSuggestionsUseCase(ReactionState reactionState, AddressNetworkDataSource addressNetworkDataSource, CurrentCoordinatesSource currentCoordinatesSource, DeliveryLocationFetcher deliveryLocationFetcher) {
        // The network source is combined with the current coordinates and the delivery location,
        // forwarded in parameter order.
        return new FetchAddressSuggestionsUseCaseImpl(addressNetworkDataSource, currentCoordinatesSource, deliveryLocationFetcher);
    }
}
