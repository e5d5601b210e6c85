package app.prebooking

import app.booking.callbacks.PairingStatusHandler
import app.booking.offer.createFetchFareUseCaseImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.favourites.LongDateFormatter
import app.favourites.ShortTimeFormatter
import app.injection.AppComponent
import app.navigation2.BookingScreen
import app.result.Outcome
import app.ui.booking.BookingDetailViewModel
import calendar.CalendarEvent

/**
 * The prebooking confirmation's view model: the placed booking in memory and its fare. Its moves
 * are the place-booking coordinator's, as the references its constructor names bind them: edit is
 * onSkip, dismissal deleteAddress (back to the pickup), add to calendar buildEvent (PrebookingModule's
 * AddToCalendarReference, nowhere, is PairingStatusHandler: the same reference on BookingScreen).
 */
fun AppComponent.createBookingDetailViewModel(): BookingDetailViewModel {
    val coordinator = createPlaceBookingCoordinator()
    val fares = createFetchFareUseCaseImpl()
    return BookingDetailViewModel(
        application(),
        LongDateFormatter(),
        ShortTimeFormatter(),
        AppComponent.createFareDisplayFormatter(this),
        createCurrentBookingHolder(),
        coordinator::onSkip,
        PairingStatusHandler(1, coordinator, BookingScreen::class.java, "addToCalendar",
            "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;", 0) as (CalendarEvent) -> Outcome,
        coordinator::deleteAddress,
        createFetchCurrentInMemoryBookingUseCase(),
        FetchCurrentBookingFareUseCase(currentBookingRepositoryProvider.get(), fares),
        createAnalyticsTracker(),
        configurationRepositoryProvider.get(),
    )
}
