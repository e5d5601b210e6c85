/*
 * Provides the history prebooking-details view model, a Sendbird chat repository and a
 * currency-tip use case. The details provider binds two coordinator methods, edit navigation and
 * add-to-calendar, to one HistoryCoordinatorImpl. It also wraps that coordinator in a
 * back-from-confirmation function. It passes all three, with formatters and use cases, to the view
 * model.
 */
package app.di.modules;

import android.app.Application;

import activitytracking.ActivityContextHolder;
import app.bindings.SwitchableActionRunnable;
import app.bindings.EmptyHolder;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.locale2.LoadBookingUseCase;
import app.booking.tip2.UpdateBookingCurrencyTipUseCase;
import app.booking4.BookingRepository;
import app.chat.delegate.SendbirdDelegate;
import chat.sendbird.SendbirdRepositoryImpl;
import domain.usecase.analytics.Analytics;
import app.configuration.ConfigurationRepository;
import app.fare.FetchFareUseCaseImpl;
import app.fare.format.FareDisplayFormatterImpl;
import app.favourites.LongDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.favourites.ui.FavouritesListFunctionAdapter;
import app.history.HistoryPrebookingDetailsViewModel;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.network.BackFromHistoryConfirmationFunction;
import validation.RangeValidator;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryEditModule implements Rk.d_2 {

    public static HistoryPrebookingDetailsViewModel provideHistoryEditPrebooking(
            EmptyHolder module,
            Application application,
            HistoryCoordinatorImpl historyCoordinator,
            LongDateFormatter longDateFormatter,
            ShortTimeFormatter shortTimeFormatter,
            FareDisplayFormatterImpl fareDisplayFormatter,
            LoadBookingUseCase loadBookingUseCase,
            FetchFareUseCaseImpl fetchFareUseCase,
            CurrentBookingHolder currentBookingHolder,
            Analytics analytics,
            ConfigurationRepository configurationRepository) {

        // The coordinator's suspend way back from the confirmation.
        BackFromHistoryConfirmationFunction backFromHistoryConfirmation = new BackFromHistoryConfirmationFunction(historyCoordinator);

        // A zero-argument navigation to the edit screen. Like addToCalendar below, it is bound to
        // the HistoryCoordinatorImpl instance with the HistoryCoordinator interface as owner.
        SwitchableActionRunnable goToHistoryEditPrebooking = new SwitchableActionRunnable(0, historyCoordinator, HistoryCoordinator.class, "goToHistoryEditPrebooking", "goToHistoryEditPrebooking()V", 0, 1);
        // addToCalendar takes a DomainEvent and returns an EmptyResult, hence the leading 1.
        FavouritesListFunctionAdapter addToCalendar = new FavouritesListFunctionAdapter(1, historyCoordinator, HistoryCoordinator.class, "addToCalendar", "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;", 0, 2);
        // The null checks on module and configurationRepository run after the three callbacks are
        // built but before the view model, so a null still stops the view model from being
        // created.
        module.getClass();
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");

        // The casts to Function0 and Function1 throw ClassCastException if the adapters do not
        // implement those interfaces. The view model gets the no-argument edit navigation first
        // and the one-argument calendar action second.
        return new HistoryPrebookingDetailsViewModel(
            application,
            longDateFormatter,
            shortTimeFormatter,
            fareDisplayFormatter,
            currentBookingHolder,
            (kotlin.jvm.functions.Function0) goToHistoryEditPrebooking,
            (kotlin.jvm.functions.Function1) addToCalendar,
            backFromHistoryConfirmation,
            loadBookingUseCase,
            fetchFareUseCase,
            analytics,
            configurationRepository
        );
    }

    /**
     * contextProvider is read once here. The repository gets the context wrapper returned at
     * providing time, together with the Sendbird delegate.
     */
    public static SendbirdRepositoryImpl provideContextState(ReservedFareCache module, ActivityContextHolder contextProvider, SendbirdDelegate sendbirdDelegate) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");

        return new SendbirdRepositoryImpl(contextProvider.getContextWrapper(), sendbirdDelegate);
    }

    /**
     * Same shape as DestinationAddressModule.provideFareSummary, but builds the currency-tip use
     * case.
     */
    public static UpdateBookingCurrencyTipUseCase provideBookingSummary(ChipState chipState, RangeValidator rangeValidator, BookingRepository bookingRepository, FetchCurrentInMemoryBookingUseCase currentBooking) {
        return new UpdateBookingCurrencyTipUseCase(rangeValidator, bookingRepository, currentBooking);
    }
}
