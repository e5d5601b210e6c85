/*
 * Static providers that assemble an app context holder, a network API, a coupon use case, the
 * credit card actions view model and a range validator from the objects passed in. Every method
 * ignores its first, receiver-style parameter, null-checks some of the others and returns a new
 * instance, so the class holds no state and its methods can be called in any order.
 */
package app.di.modules;

import android.app.Application;

import activitytracking.ActivityContextHolder;
import domain.usecase.analytics.Analytics;
import app.bindings.EmptyHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.color.ColorConverter;
import app.core.ApiClient;
import com.belronex.core.logger.DeviceInfo;
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl;
import app.domain.getcoupon.GetBookingCouponUseCase;
import app.info.AppContextHolder;
import app.navigation6.PairingCoordinatorImpl;
import app.network.NetworkApi;
import app.payment.presentation.CreditCardActionsViewModel;
import app.update.AppSettings;
import kotlin.Unit;
import validation.RangeValidator;

public final class AccountModule implements Rk.d_2 {
    /**
     * The application is read from the context provider when this runs and handed to the holder
     * with the settings. A null provider or settings object fails here with an exception naming
     * the parameter.
     */
    public static AppContextHolder provideAccountUseCase(ColorConverter $this$provideAccountUseCase, ActivityContextHolder contextProvider, AppSettings applicationInfoRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationInfoRepository, "applicationInfoRepository");
        return new AppContextHolder(contextProvider.getApplication(), applicationInfoRepository);
    }

    public static NetworkApi provideNetworkApi(ProvisionModule $this$provideNetworkApi, ApiClient networkClient) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        return new NetworkApi(networkClient);
    }

    /**
     * The booking fetch use case goes straight into the coupon use case without a null check.
     */
    public static GetBookingCouponUseCase provideNotificationSettings(FormInputLabelContent $this$provideNotificationSettings, FetchCurrentInMemoryBookingUseCase fetchUseCase) {
        return new GetBookingCouponUseCase(fetchUseCase);
    }

    /**
     * None of these arguments is null-checked. The dismiss callback captures the coordinator, so
     * the view model keeps a path to it.
     */
    public static CreditCardActionsViewModel provideCreditCardUseCase(EmptyHolder $this$provideCreditCardUseCase, Application application, PairingCoordinatorImpl pairingCoordinator, DeletePaymentMethodUseCaseImpl deletePaymentMethodUseCase, Analytics analytics) {
        // Dismissing the credit card actions is routed to the pairing coordinator, which closes the
        // sheet (PaymentScreen's dismiss).
        return new CreditCardActionsViewModel(application, () -> {
            pairingCoordinator.dismiss();
            // The Kotlin callback must return Unit, so the lambda returns the Unit singleton after
            // dismissing.
            return Unit.INSTANCE;
        }, deletePaymentMethodUseCase, analytics);
    }

    /**
     * The validator is built from the current application; the device info receiver is not used.
     */
    public static RangeValidator provideDeviceInfo(DeviceInfo $this$provideDeviceInfo, ActivityContextHolder contextProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new RangeValidator(contextProvider.getApplication());
    }
}
