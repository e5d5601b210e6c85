/*
 * Static providers for the garrinia booking use case, the upcoming bookings view model and the
 * live passenger location sender. The view model provider turns one history coordinator into its
 * navigation callbacks, so actions in that list are handled by the coordinator. The other two
 * providers simply wrap their inputs, and no state is kept between calls.
 */
package app.di.modules;

import android.app.Application;

import domain.usecase.analytics.Analytics;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.TripPairDispatchAdapter;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking4.BookingRepository;
import app.configuration.ConfigurationRepository;
import custom.fields.store.CustomFieldsStore;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.LongDateFormatter;
import app.favourites.ScopesStorageFactory;
import app.favourites.ShortTimeFormatter;
import app.location2.CurrentCoordinatesSource;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.sendlocation.SendLivePassengerLocationUseCaseImpl;
import descriptors.scope.FutureScope;
import historylist.page.UpcomingBookingsViewModel;
import garrinia.GetBookingGarriNiaUseCaseImpl;

public final class HistoryDetailsModule implements Rk.d_2 {
    /**
     * Wraps the in-memory booking fetch without a null check; the receiver is unused.
     */
    public static GetBookingGarriNiaUseCaseImpl provideHistoryDetailsUseCase(ChipState $this$provideHistoryDetailsUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase) {
        return new GetBookingGarriNiaUseCaseImpl(fetchUseCase);
    }

    /**
     * The FutureScope argument fills the constructor's dateFormatter slot. Only the configuration
     * repository is null-checked.
     */
    public static UpcomingBookingsViewModel provideHistoryDetailsViewModel(EmptyHolderK $this$provideHistoryDetailsViewModel, Application app, FutureScope dateFormatter, LongDateFormatter longDateFormatter, ShortTimeFormatter shortTimeFormatter, CurrencyAmountFormatter currencyAmountFormatter, ScopesStorageFactory scopesStorageFactory, HistoryCoordinatorImpl historyCoordinator, Analytics analytics, ConfigurationRepository configurationRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // The HistoryMoves helpers and the adapter all receive the same coordinator. goToElnoVia
        // is bound with a count of 2, for its DomainBooking and Continuation parameters, and its
        // name and descriptor must stay in step with HistoryCoordinator.
        return new UpcomingBookingsViewModel(app, dateFormatter, longDateFormatter, shortTimeFormatter, currencyAmountFormatter, scopesStorageFactory, HistoryMoves.toBookingDetails(historyCoordinator), HistoryMoves.toEditPrebooking(historyCoordinator), new TripPairDispatchAdapter(2, historyCoordinator, HistoryCoordinator.class, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), analytics, configurationRepository, HistoryMoves.closing(historyCoordinator));
    }

    /**
     * The coordinates source and the preferences store are null-checked; the booking repository is
     * passed unchecked.
     */
    public static SendLivePassengerLocationUseCaseImpl provideLocationTrackerUseCase(ReservedFareCache $this$provideLocationTrackerUseCase, CurrentCoordinatesSource fetchCurrentCoordinatesUseCase, BookingRepository bookingRepository, CustomFieldsStore preferencesRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetchCurrentCoordinatesUseCase, "fetchCurrentCoordinatesUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
        return new SendLivePassengerLocationUseCaseImpl(fetchCurrentCoordinatesUseCase, bookingRepository, preferencesRepository);
    }
}
