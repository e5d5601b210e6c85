package app.prebooking

import app.booking.offer.createFetchFareUseCaseImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.favourites.LongDateFormatter
import app.favourites.ShortTimeFormatter
import app.injection.AppComponent
import app.ui.booking.BookingDetailViewModel

/**
 * The prebooking confirmation's view model: the placed booking in memory and its fare. Its moves
 * are the place-booking coordinator's, as the references its constructor names bind them: edit is
 * onSkip, dismissal deleteAddress (back to the pickup), add to calendar buildEvent.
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
        coordinator::buildEvent,
        coordinator::deleteAddress,
        createFetchCurrentInMemoryBookingUseCase(),
        FetchCurrentBookingFareUseCase(currentBookingRepositoryProvider.get(), fares),
        createAnalyticsTracker(),
        configurationRepositoryProvider.get(),
    )
}
