/*
 * Static providers for the booking date use case, the pairing finalization view model, the pending
 * requests object and the currency offer resolver. The view model provider binds several callbacks
 * to one pairing coordinator, so payment selection, confirmation and dismissal requested by the
 * view model are carried out there. The other providers wrap their inputs and keep no state.
 */
package app.di.modules;

import android.app.Application;

import domain.usecase.analytics.Analytics;
import app.bindings.EmptyHolder;
import app.bindings.PairSaveFunctionRef;
import app.bindings.SwitchableFlagFunctionRef;
import app.bindings.SwitchableLoadFunctionRef;
import app.bindings.SwitchableQueryFunction;
import app.bindings.SwitchableTaskCallback;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.bookingdate2.GetBookingDateUseCaseImpl;
import app.booking3.CreateBookingUseCaseImpl;
import app.checkout.PairingFinalizationViewModelImpl;
import app.configuration.ConfigurationRepository;
import com.belronex.core.logger.DeviceInfo;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.fare.format.FareDisplayFormatterImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.navigation2.PaymentScreen;
import app.navigation6.PairingCoordinatorImpl;
import app.network.NetworkApi;
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase;
import app.payment.state.PaymentStateRepository;
import app.prebooking.ActionDispatch;
import app.usecase.offer.CurrencyOfferResolver;
import app.usersettings.UserSettingsRepository;
import net.zalvilix.PendingRequests;
import paymentmethod.fallback.PaymentMethodFetcher;
import validation.RangeValidator;

public final class RideFlowModule implements Rk.d_2 {
    /**
     * Wraps the booking fetch unchecked; the receiver is unused.
     */
    public static GetBookingDateUseCaseImpl provideFareUseCase(FormInputLabelContent $this$provideFareUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase) {
        return new GetBookingDateUseCaseImpl(fetchUseCase);
    }

    /**
     * Only the configuration repository is null-checked; the receiver is unused.
     */
    public static PairingFinalizationViewModelImpl provideRideUseCase(EmptyHolder $this$provideRideUseCase, Application app, FetchCurrentInMemoryBookingUseCase bookingUseCase, FetchCurrentBookingAddressesUseCase fetchCurrentBookingAddressesUseCase, Analytics analytics, PaymentMethodFetcher paymentFallback, FetchCurrentBookingFareUseCase currentBookingUseCase, PaymentStateRepository paymentStateRepository, CreateBookingUseCaseImpl createBookingUseCase, CreateStripeNativePaymentMethodUseCase bookingRecordRepository, FareDisplayFormatterImpl fareDisplayFormatter, PairingCoordinatorImpl pairingCoordinator, ConfigurationRepository configurationRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Arguments follow the constructor order, in which paymentFallback comes after the first
        // callback. All the callbacks share the coordinator. onBookingConfirmed and
        // onDismissFinalization carry a count of 1 for their Continuation parameter, and
        // goToPaymentSelector carries 0. onDismissFinalization is bound twice, so two constructor
        // slots lead to the same coordinator method.
        return new PairingFinalizationViewModelImpl(app, bookingUseCase, fetchCurrentBookingAddressesUseCase, analytics, currentBookingUseCase, fareDisplayFormatter, new ActionDispatch(1, pairingCoordinator), paymentFallback, paymentStateRepository, new SwitchableLoadFunctionRef(0, pairingCoordinator, PaymentScreen.class, "goToPaymentSelector", "goToPaymentSelector()V", 0, 0), createBookingUseCase, bookingRecordRepository, configurationRepository, new PairSaveFunctionRef(pairingCoordinator), new SwitchableTaskCallback(1, pairingCoordinator, PaymentScreen.class, "onBookingConfirmed", "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), new SwitchableQueryFunction(1, pairingCoordinator, PaymentScreen.class, "onDismissFinalization", "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0), new SwitchableFlagFunctionRef(1, pairingCoordinator, PaymentScreen.class, "onDismissFinalization", "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0));
    }

    /**
     * Wraps the network API unchecked; the receiver is unused.
     */
    public static PendingRequests provideSessionUseCase(ProvisionModule $this$provideSessionUseCase, NetworkApi networkApi) {
        return new PendingRequests(networkApi);
    }

    /**
     * Device info is not passed on. Only the user settings repository is null-checked, as in the
     * percentage offer resolver provider.
     */
    public static CurrencyOfferResolver provideUserSettingsUseCase(DeviceInfo deviceInfo, RangeValidator rangeValidator, UserSettingsRepository userSettingsRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSettingsRepository, "userSettingsRepository");
        return new CurrencyOfferResolver(rangeValidator, userSettingsRepository);
    }
}
