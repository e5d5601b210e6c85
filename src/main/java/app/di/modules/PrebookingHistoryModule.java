/*
 * Static providers for the elnovia tip values use case, the bookings list view model and the via
 * address save use case. The list view model gets one history coordinator as the target of its
 * navigation callbacks. The other providers wrap their inputs in new objects, and nothing is
 * stored between calls.
 */
package app.di.modules;

import android.app.Application;

import domain.usecase.analytics.Analytics;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.TripPairAdapter;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.configuration.ConfigurationRepository;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.LongDateFormatter;
import app.favourites.ScopesStorageFactory;
import app.favourites.ShortTimeFormatter;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import tipcalculation.TipValueCalculator;
import app.usecase.tip.FetchElnoViaTipValuesUseCase;
import historylist.page.HistoryListBookingsViewModel;
import queue.IntMinHeap;
import saveaddress.SavePlacedCurrentBookingViaAddressUseCase;

public final class PrebookingHistoryModule implements Rk.d_2 {
    /**
     * Tip values are worked out with the tip value calculator (the receipt formatter the module named).
     */
    public static FetchElnoViaTipValuesUseCase provideTimelineUseCase(ChipState $this$provideTimelineUseCase, FetchCurrentInMemoryBookingUseCase fetchUseCase, TipValueCalculator calculator) {
        // The booking fetch and the calculator are passed unchecked; the receiver is unused.
        return new FetchElnoViaTipValuesUseCase(fetchUseCase, calculator);
    }

    /**
     * The IntMinHeap argument fills the constructor's dateFormatter slot; the receiver is unused.
     */
    public static HistoryListBookingsViewModel providePrebookingViewModel(EmptyHolderK $this$providePrebookingViewModel, Application app, IntMinHeap dateFormatter, LongDateFormatter longDateFormatter, ShortTimeFormatter shortTimeFormatter, CurrencyAmountFormatter currencyAmountFormatter, ScopesStorageFactory profileImageForDriverFactory, HistoryCoordinatorImpl historyCoordinator, Analytics analytics, ConfigurationRepository configurationRepository) {
        // Only the configuration repository is null-checked; the other arguments reach the view
        // model as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        // Callbacks route to the history coordinator by method name and descriptor.
        // goToElnoVia takes 2 arguments because the suspending method counts its
        // Continuation.
        return new HistoryListBookingsViewModel(app, dateFormatter, longDateFormatter, shortTimeFormatter, currencyAmountFormatter, profileImageForDriverFactory, HistoryMoves.toBookingDetails(historyCoordinator), HistoryMoves.toEditPrebooking(historyCoordinator), new TripPairAdapter(2, historyCoordinator, HistoryCoordinator.class, "goToElnoVia", "goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), analytics, configurationRepository, HistoryMoves.closing(historyCoordinator));
    }

    /**
     * The fetch use case and the booking holder, named bookingRepository here, are passed
     * unchecked.
     */
    public static SavePlacedCurrentBookingViaAddressUseCase provideTicketMapper(ReservedFareCache $this$provideTicketMapper, FetchCurrentInMemoryBookingUseCase fetchUseCase, CurrentBookingHolder bookingRepository) {
        return new SavePlacedCurrentBookingViaAddressUseCase(fetchUseCase, bookingRepository);
    }
}
