package modules;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import app.about.AboutViewModel;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.domain.getcoupon.GetBookingCouponUseCase;
import app.info.HelpUrlBuilder;
import app.info.SupportUrlBuilder;
import app.navigation2.CustomTabUrlOpener;
import app.update.AppSettings;
import domain.usecase.analytics.Analytics;

/** The booking in memory's coupon and the about screen's view model; the modules are never read. */
public final class AboutViewModelProviders implements Rk.d_2<Object> {
    /**
     * The privacy policy and the terms open through the navigator; it finds the current activity
     * when it opens, so clearing has nothing to release.
     */
    public static AboutViewModel provideAboutViewModel(SavedStateHandle $this$provideAboutViewModel, Application application,
            Analytics analytics, HelpUrlBuilder helpUrlBuilder, SupportUrlBuilder supportUrlBuilder, AppSettings appSettings,
            CustomTabUrlOpener navigator) {
        return new AboutViewModel(application, analytics, navigator::handleUrl, navigator::handleUrl, helpUrlBuilder,
                supportUrlBuilder, appSettings, () -> { });
    }

    public static GetBookingCouponUseCase provideGetBookingCouponUseCase(BookingUseCaseModule $this$provideGetBookingCouponUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new GetBookingCouponUseCase(fetchCurrentBooking);
    }
}
