package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking.notes2.HasCurrentBookingNotesUseCase;
import app.booking3.ConfirmBookingUseCaseImpl;
import app.booking.historydetails.HistoryDetailsViewModel;
import app.configuration.ConfigurationRepository;
import app.favourites.CurrencyAmountFormatter;
import app.favourites.LongDateFormatter;
import app.favourites.ScopesStorageFactory;
import app.favourites.ShortTimeFormatter;
import app.favourites.SuffixFormatter;
import app.navigation.history.HistoryCoordinatorImpl;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;
import context.ContextProviderHolder;
import domain.usecase.analytics.Analytics;
import history.details.FetchHistoryDetailsUseCaseImpl;
import kotlin.Unit;

/**
 * Whether the booking in memory has notes, updating and confirming a delivery, and a past ride's
 * details view model; the modules are never read.
 */
public final class RouteViewModelProviders implements Rk.d_2<Object> {
    public static HasCurrentBookingNotesUseCase provideHasCurrentBookingNotesUseCase(
            BookingUseCaseModule $this$provideHasCurrentBookingNotesUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking) {
        return new HasCurrentBookingNotesUseCase(fetchCurrentBooking);
    }

    public static UpdateAndConfirmCurrentBookingUseCase provideDeliveryPaymentUseCase(DeliveryBookingModule $this$provideDeliveryPaymentUseCase,
            CurrentBookingHolder currentBookingHolder, ConfirmBookingUseCaseImpl confirmation) {
        return new UpdateAndConfirmCurrentBookingUseCase(currentBookingHolder, confirmation);
    }

    /**
     * A past ride's details: the fees open the coordinator's pricing details, and leaving the screen is
     * the coordinator's showFeedback (PaymentProviders' onBackFromHistoryDetails, its SwitchableSimpleAction's
     * kind 0), a pop back to the history's list; the history details graph makes it here too.
     */
    public static HistoryDetailsViewModel provideRouteViewModel(SavedStateHandle $this$provideRouteViewModel,
            Application application, HistoryCoordinatorImpl historyCoordinator,
            FetchHistoryDetailsUseCaseImpl fetchHistoryDetails, CurrencyAmountFormatter amountFormatter, Analytics analytics,
            ScopesStorageFactory dateFormatter, SuffixFormatter suffixFormatter, LongDateFormatter longDateFormatter,
            ShortTimeFormatter shortTimeFormatter, ContextProviderHolder contextHolder,
            ConfigurationRepository configurationRepository) {
        return new HistoryDetailsViewModel(application, fetchHistoryDetails, amountFormatter, analytics, dateFormatter,
                suffixFormatter, longDateFormatter, shortTimeFormatter, contextHolder, configurationRepository,
                pricing -> {
                    historyCoordinator.showPricingDetails(pricing);
                    return Unit.INSTANCE;
                },
                () -> {
                    historyCoordinator.showFeedback();
                    return Unit.INSTANCE;
                });
    }
}
