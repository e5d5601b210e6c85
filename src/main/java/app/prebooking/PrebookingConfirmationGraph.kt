package app.prebooking

import app.booking.callbacks.ScreenModule
import app.di.modules.PrebookingModule
import app.booking.offer.createFetchFareUseCaseImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.favourites.LongDateFormatter
import app.favourites.ShortTimeFormatter
import app.injection.AppComponent
import app.ui.booking.BookingDetailViewModel

/**
 * The prebooking confirmation's view model: the placed booking in memory and its fare, as
 * PrebookingModule makes it. Its moves are the place-booking coordinator's, as the references
 * the module names bind them: edit is onSkip, dismissal deleteAddress (back to the pickup), add to
 * calendar buildEvent.
 */
fun AppComponent.createBookingDetailViewModel(): BookingDetailViewModel =
    PrebookingModule.providePrebookingDetailsViewModel(ScreenModule(), application(), createPlaceBookingCoordinator(),
        LongDateFormatter(), ShortTimeFormatter(), AppComponent.createFareDisplayFormatter(this),
        createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder(), createAnalyticsTracker(),
        FetchCurrentBookingFareUseCase(currentBookingRepositoryProvider.get(), createFetchFareUseCaseImpl()),
        configurationRepositoryProvider.get())
