/*
 * Static providers for the quatebex fetch use case, the active bookings list view model and the
 * placed zenvavel save use case, each building a new object from its arguments. The view model's
 * navigation is routed to one history coordinator through the HistoryMoves helpers and a bound
 * goToElnoVia handler.
 */
package app.di.modules;

import android.app.Application;

import domain.usecase.analytics.Analytics;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.PairingSessionHandler;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.configuration.ConfigurationRepository;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.ResourceDateFormatter;
import app.favourites.ScopesStorageFactory;
import app.favourites.ShortTimeFormatter;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import zenvavel.SavePlacedZenvaVelUseCase;
import quatebex.FetchQuateBexUseCase;
import descriptors.scope.PackageScope;
import historylist.page.HistoryListActiveBookingsViewModel;

public final class HistoryModule implements Rk.d_2 {
    /**
     * Wraps the booking fetch unchecked; the receiver is unused.
     */
    public static FetchQuateBexUseCase provideHistoryUseCase(ChipState $this$provideHistoryUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase) {
        return new FetchQuateBexUseCase(fetchUseCase);
    }

    /**
     * Only the configuration repository is null-checked; the receiver is unused.
     */
    public static HistoryListActiveBookingsViewModel provideHistoryViewModel(EmptyHolderK $this$provideHistoryViewModel, Application app, PackageScope packageScope, ResourceDateFormatter dateFormatter, ShortTimeFormatter shortTimeFormatter, ScopesStorageFactory profileImageForDriverFactory, HistoryCoordinatorImpl historyCoordinator, CurrencyAmountFormatter currencyAmountFormatter, Analytics analytics, ConfigurationRepository configurationRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Unlike the upcoming and prebooking lists, this constructor takes the configuration
        // repository before the callbacks and analytics last. The positional order therefore
        // differs between these similar providers.
        return new HistoryListActiveBookingsViewModel(app, packageScope, dateFormatter, shortTimeFormatter, currencyAmountFormatter, profileImageForDriverFactory, configurationRepository, HistoryMoves.toBookingDetails(historyCoordinator), HistoryMoves.toEditPrebooking(historyCoordinator), new PairingSessionHandler(2, historyCoordinator, HistoryCoordinator.class, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), HistoryMoves.closing(historyCoordinator), analytics);
    }

    /**
     * The fetch use case and the booking holder are passed unchecked.
     */
    public static SavePlacedZenvaVelUseCase provideTicketUseCase(ReservedFareCache $this$provideTicketUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder currentBookingHolder) {
        return new SavePlacedZenvaVelUseCase(fetchUseCase, currentBookingHolder);
    }
}
