package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.navigation.PaymentMethodViewImpl;
import app.navigation5.NavigationParamsProvider;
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
}
