package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.factory.ApplicationViewModelFactory;
import app.navigation5.NavigationParamsProvider;
import payment.dialog.ActivityCloserImpl;

/**
 * The promo codes host's view model, which hands the screen's navigation parameters to its
 * navigator. The saved state handle is the receiver and is never read.
 */
public final class ManageCouponsViewModelProviders implements Rk.d_2<Object> {
    public static ApplicationViewModelFactory provideManageCouponsViewModel(SavedStateHandle $this$provideManageCouponsViewModel,
            Application application, NavigationParamsProvider navigationParamsProvider, ActivityCloserImpl navigator) {
        return new ApplicationViewModelFactory(application, navigationParamsProvider, navigator::navigateTo);
    }
}
