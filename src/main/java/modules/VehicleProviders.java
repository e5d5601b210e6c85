package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.navigation.PaymentMethodViewImpl;
import app.navigation5.NavigationParamsProvider;
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase;
import payment3.NativePaymentClient;
import payment3.PaymentFlow;
import paymentlauncher.StripeConfig;
import viewmodelfactory.ReasonDialogStoreFactory;

/**
 * The payment methods' host view model, which hands the screen's navigation parameters to the
 * payment methods navigator. The saved state handle is the receiver and is never read.
 */
public final class VehicleProviders implements Rk.d_2<Object> {
    public static ReasonDialogStoreFactory provideManagePaymentMethodsViewModel(SavedStateHandle $this$provideManagePaymentMethodsViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider, PaymentMethodViewImpl navigator) {
        return new ReasonDialogStoreFactory(application, navigationParamsProvider, navigator::navigateTo);
    }

    /**
     * The maker of a payment method from Google Pay data that the delivery order and the tip screen
     * take where the component hands its vehicle repository, on the card processor's client as the
     * screens' graphs make it; the module and the flow are not read.
     */
    public static CreateStripeNativePaymentMethodUseCase provideVehicleRepository(BookingSetupModule $this$provideVehicleRepository,
            PaymentFlow paymentFlow) {
        return new CreateStripeNativePaymentMethodUseCase(new NativePaymentClient(new StripeConfig()));
    }
}
