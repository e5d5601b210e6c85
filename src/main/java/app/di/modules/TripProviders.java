/*
 * Provides the history tab view model, the booking repository, the pairing payment-methods view
 * model and the booking-request use case. The history tab hands navigation to
 * HistoryCoordinator.start. The payment-methods view model reports a chosen payment to a
 * PairingFlowViewModel taken from the current activity's ViewModelStore. It sends dismissal,
 * add-card and card actions to the pairing coordinator's PaymentScreen. It mirrors the selector in
 * PaymentProviders, which uses the place-booking coordinator and BookingScreen instead.
 */
package app.di.modules;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.BookingCallbackHost;
import app.booking.callbacks.PairingFinalizationProducer;
import app.booking.network.ManageBookingNetworkDataSource;
import app.booking.network.PairingCreateBookingNetworkDataSource;
import app.booking.network.UpdateBookingNetworkDataSource;
import app.booking.status.BookingStatusMapper;
import app.booking4.BookingRepository;
import app.cancelreason.ReasonActionDispatcher;
import app.configuration.ConfigurationRepository;
import app.deliveryorder.DeliveryActionFunction;
import app.deliveryorder.DeliveryOrderActionRef;
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl;
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl;
import app.externalpayment.ExternalPaymentReader;
import app.favourite.contract.FavouriteGateway;
import app.lanvitor.FetchDefaultTipUseCase;
import app.history.di.ScopeHolder;
import historytab.HistoryTabViewModel;
import app.injection.ViewModelFactory;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.navigation.references.CardActionsReference;
import app.navigation.references.TripStarterReference;
import app.navigation2.PaymentScreen;
import app.navigation5.NavigationParamsProvider;
import app.navigation6.PairingCoordinatorImpl;
import app.pairing.flow.PairingFlowViewModel;
import app.pairing.payments.PaymentMethodsViewModel;
import payment.FetchBookingPaymentMethodsUseCase;
import app.payment.store.BookingPaymentMethodsStore;
import payment4.PaymentRepository;
import app.tormetor.ElnoViaNetworkDataSource;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TripProviders implements Rk.d_2 {
    public static HistoryTabViewModel provideTripStarter(ScopeHolder scopeHolder, Application application, NavigationParamsProvider navigationParamsHolder, HistoryCoordinatorImpl historyCoordinator) {
        // start takes navigation params and, as a suspend method, a Continuation, so the leading 2
        // matches those two descriptor parameters.
        return new HistoryTabViewModel(application, navigationParamsHolder,
                new TripStarterReference(2, historyCoordinator, HistoryCoordinator.class, "start",
                "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 1));
    }

    public static BookingRepository provideCurrentBookingRepository(ComposableUtils composableUtils, PairingCreateBookingNetworkDataSource pickupBookingRepository, UpdateBookingNetworkDataSource updateBookingRepository, ManageBookingNetworkDataSource manageBookingRepository, ElnoViaNetworkDataSource elnoViaNetworkDataSource, FavouriteGateway currentBookingRepository) {
        // The five data sources are passed in parameter order. BookingConfirmProviders casts a
        // builder field to this same repository type.
        return new BookingRepository(pickupBookingRepository, updateBookingRepository, manageBookingRepository, elnoViaNetworkDataSource, currentBookingRepository);
    }

    public static PaymentMethodsViewModel providePaymentMethodsViewModel(BookingCallbackHost bookingCallbackHost, Application application, Analytics analyticsRepository, FetchBookingPaymentMethodsUseCase fetchBookingPaymentMethodsUseCase, BookingPaymentMethodsStore bookingPaymentMethodsRepository, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCase, PairingCoordinatorImpl coordinator, ViewModelFactory viewModelFactory, ActivityContextHolder contextProvider, ConfigurationRepository configurationRepository, BookingStatusMapper bookingStatusMapper, ExternalPaymentReader externalPaymentReader) {
        // The shared view model lives in the current activity's store, if there is one
        ComponentActivity activity = contextProvider.getCurrentActivity();
        // When no activity is current, the store passed on is null.
        ViewModelStore viewModelStore = activity != null ? activity.getViewModelStore() : null;
        // The next statement forces this producer, so the flow view model is fetched or created
        // during this call.
        Lazy viewModel = LazyKt.lazy(new PairingFinalizationProducer(viewModelStore, viewModelFactory));
        // Payment selection goes to the PairingFlowViewModel cast from the forced value, the same
        // type DestinationProviders uses for destination selection. A different resolved type
        // throws ClassCastException. Only goToCreditCardActions takes an argument, one DomainCard.
        // The other three targets take none.
        return new PaymentMethodsViewModel(application, analyticsRepository, fetchBookingPaymentMethodsUseCase, bookingPaymentMethodsRepository, deletePaymentMethodUseCase,
                new DeliveryOrderActionRef(0, (PairingFlowViewModel) viewModel.getValue(), PairingFlowViewModel.class, "onPaymentSelected", "onPaymentSelected()V", 0, 2),
                new ReasonActionDispatcher(0, coordinator, PaymentScreen.class, "dismissPaymentSelector", "dismissPaymentSelector()V", 0, 2),
                new DeliveryActionFunction(0, coordinator, PaymentScreen.class, "goToAddCreditCard", "goToAddCreditCard()V", 0, 2),
                new CardActionsReference(1, coordinator, PaymentScreen.class, "goToCreditCardActions",
                "goToCreditCardActions(Lcom/belronex/core/domain/model/payment/paymentMethods/DomainCard;)V", 0, 1), configurationRepository,
                bookingStatusMapper, externalPaymentReader);
    }

    public static GetBookingRequestUseCaseImpl provideCardPaymentHelper(StepsModule stepsModule, FetchDefaultTipUseCase getDefaultTipUseCase, PaymentRepository paymentMethodsRepository) {
        // The third argument is always ItemState's INSTANCE, fixed here and not taken from the
        // method's parameters.
        return new GetBookingRequestUseCaseImpl(getDefaultTipUseCase, paymentMethodsRepository, ItemState.INSTANCE);
    }
}
