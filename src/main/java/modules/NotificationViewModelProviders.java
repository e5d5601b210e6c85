/*
 * Produces the pairing checkout's view model by handing every argument, the receiver included, to
 * RideFlowModule.provideRideUseCase. This provider therefore always returns exactly what that
 * method builds from the same inputs, and keeps no state of its own.
 */
package modules;

import android.app.Application;

import app.bindings.EmptyHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.CreateBookingUseCaseImpl;
import app.checkout.PairingFinalizationViewModelImpl;
import app.configuration.ConfigurationRepository;
import app.di.modules.RideFlowModule;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.navigation6.PairingCoordinatorImpl;
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase;
import app.payment.state.PaymentStateRepository;
import domain.usecase.analytics.Analytics;
import paymentmethod.fallback.PaymentMethodFetcher;

/**
 * The pairing checkout's view model (ActivityComponentImpl's case 28), which RideFlowModule's
 * provideRideUseCase makes from the same arguments.
 */
public final class NotificationViewModelProviders implements Rk.d_2<Object> {
    /**
     * Takes twelve dependencies plus the EmptyHolder receiver. Each one is passed on positionally,
     * so any change to this list must be made to the call below in step.
     */
    public static PairingFinalizationViewModelImpl provideNotificationViewModel(EmptyHolder $this$provideNotificationViewModel,
            Application application, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking,
            FetchCurrentBookingAddressesUseCase fetchBooking, Analytics analytics, PaymentMethodFetcher paymentFallback,
            FetchCurrentBookingFareUseCase fetchBookingFare, PaymentStateRepository paymentStateRepository,
            CreateBookingUseCaseImpl createBookingUseCase, CreateStripeNativePaymentMethodUseCase paymentMethodMaker,
            FareDisplayFormatterImpl fareDisplayFormatter, PairingCoordinatorImpl pairingCoordinator,
            ConfigurationRepository configurationRepository) {
        // Arguments cross in declared order, from the receiver and application first to
        // configurationRepository last. Because the receiver is forwarded as well, whatever
        // RideFlowModule does with it applies here too.
        return RideFlowModule.provideRideUseCase($this$provideNotificationViewModel, application, fetchCurrentBooking,
                fetchBooking, analytics, paymentFallback, fetchBookingFare, paymentStateRepository, createBookingUseCase,
                paymentMethodMaker, fareDisplayFormatter, pairingCoordinator, configurationRepository);
    }
}
