package app.history.di

import app.booking.offer.createFetchFareUseCaseImpl
import app.network.BackFromHistoryConfirmationFunction
import app.favourites.LongDateFormatter
import app.favourites.ui.FavouritesListFunctionAdapter
import app.favourites.ShortTimeFormatter
import app.history.HistoryPrebookingDetailsViewModel
import app.injection.AppComponent
import app.navigation.history.HistoryCoordinator
import app.result.Outcome
import calendar.CalendarEvent
import app.locale2.LoadBookingUseCase

/**
 * The prebooking details view model as HistoryEditModule makes it: the booking loaded by id from
 * the booking repository and its fare from the fare service. Leaving the screen is the module's
 * BackFromHistoryConfirmationFunction (the coordinator's navigateBack, back in the history's navigation). The edit move
 * is the coordinator's showNoConnection (the module's goToHistoryEditPrebooking); the
 * add-to-calendar move is the module's addToCalendar reference (the coordinator's mapEventToResult).
 */
fun AppComponent.createHistoryPrebookingDetailsViewModel(): HistoryPrebookingDetailsViewModel {
    val fares = createFetchFareUseCaseImpl()
    return HistoryPrebookingDetailsViewModel(
        application(),
        LongDateFormatter(),
        ShortTimeFormatter(),
        AppComponent.createFareDisplayFormatter(this),
        createCurrentBookingHolder(),
        createHistoryCoordinator()::showNoConnection,
        FavouritesListFunctionAdapter(1, createHistoryCoordinator(), HistoryCoordinator::class.java, "addToCalendar",
            "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;", 0, 2) as (CalendarEvent) -> Outcome,
        BackFromHistoryConfirmationFunction(createHistoryCoordinator()),
        LoadBookingUseCase(createBookingRepository()),
        fares,
        createAnalyticsTracker(),
        configurationRepositoryProvider.get(),
    )
}
