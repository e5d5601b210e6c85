package modules;

import activitytracking.ActivityContextHolder;
import app.di.modules.NavigationModule;
import app.resources.ChannelManager2;
import payment.dialog.ActivityCloserImpl;

/** The promo codes host's navigator, which sets the flow's graph on the activity shown; the module is never read. */
public final class ManageCouponsNavigatorProviders implements Rk.d_2<Object> {
    public static ActivityCloserImpl provideManageCouponsNavigator(NavigationModule $this$provideManageCouponsNavigator,
            ActivityContextHolder contextProvider) {
        return new ActivityCloserImpl(contextProvider);
    }

    /** The app's strings, for a booking's request. */
    public static ChannelManager2 provideBookingContextResources(BookingDomainModule $this$provideBookingContextResources,
            ActivityContextHolder contextProvider) {
        return new ChannelManager2(contextProvider.getApplication());
    }
}
