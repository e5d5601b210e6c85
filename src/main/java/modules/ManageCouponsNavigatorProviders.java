package modules;

import activitytracking.ActivityContextHolder;
import app.di.modules.NavigationModule;
import payment.dialog.ActivityCloserImpl;

/** The promo codes host's navigator, which sets the flow's graph on the activity shown; the module is never read. */
public final class ManageCouponsNavigatorProviders implements Rk.d_2<Object> {
    public static ActivityCloserImpl provideManageCouponsNavigator(NavigationModule $this$provideManageCouponsNavigator,
            ActivityContextHolder contextProvider) {
        return new ActivityCloserImpl(contextProvider);
    }
}
