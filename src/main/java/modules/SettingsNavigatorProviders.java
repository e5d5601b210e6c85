package modules;

import activitytracking.ActivityContextHolder;
import app.bindings.EmptyHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.di.PaymentModule;
import app.di.modules.BookingRepositoryModule;
import app.di.modules.NavigationModule;
import app.fare.FetchFareUseCaseImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.favourite.contract.FavouriteGateway;
import app.favourite.select.FavouriteSearchViewImpl;
import app.navigation3.SecondaryNavigationLauncher;
import app.scope.ActivityScope;
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl;

/**
 * The payment properties of the booking being made, as the offer screen takes them, the fare of the
 * booking being edited, as the history edit takes it, and the settings host's navigator; the modules are never read.
 */
public final class SettingsNavigatorProviders implements Rk.d_2<Object> {
    public static ManageTormenixPaymentPropertiesInBookingUseCaseImpl provideBookingInProgressUseCase(
            EmptyHolder $this$provideBookingInProgressUseCase, FetchCurrentInMemoryBookingUseCase fetchBooking,
            CurrentBookingHolder currentBookingHolder) {
        return new ManageTormenixPaymentPropertiesInBookingUseCaseImpl(fetchBooking, currentBookingHolder);
    }

    public static FetchCurrentBookingFareUseCase providePaymentConfigurationUseCase(PaymentModule $this$providePaymentConfigurationUseCase,
            FavouriteGateway currentBookingRepository, FetchFareUseCaseImpl fetchFareUseCase) {
        return new FetchCurrentBookingFareUseCase(currentBookingRepository, fetchFareUseCase);
    }

    /** The settings host's navigator: BookingRepositoryModule's favourite search view. */
    public static FavouriteSearchViewImpl provideSettingsNavigator(NavigationModule $this$provideSettingsNavigator,
            ActivityContextHolder contextProvider, SecondaryNavigationLauncher launcher) {
        return BookingRepositoryModule.provideRouteUseCase(new ActivityScope(), contextProvider, launcher);
    }
}
