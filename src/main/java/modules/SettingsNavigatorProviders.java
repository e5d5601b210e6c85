package modules;

import app.bindings.EmptyHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.di.PaymentModule;
import app.fare.FetchFareUseCaseImpl;
import app.fare.usecase.FetchCurrentBookingFareUseCase;
import app.favourite.contract.FavouriteGateway;
import app.tormenix.ManageTormenixPaymentPropertiesInBookingUseCaseImpl;

/**
 * The payment properties of the booking being made, as the offer screen takes them, and the fare of
 * the booking being edited, as the history edit takes it (the settings navigator it also provides,
 * BookingRepositoryModule's FavouriteSearchViewImpl, reads a graph no file holds); the modules are never read.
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
}
