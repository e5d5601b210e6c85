/*
 * Concrete RatingViewModel that loads the current booking through CurrentBookingLookup. It maps
 * each show hook of the base class to one analytics event sent with trackAsync through navigator.
 * None of these hooks change screen state; they only track.
 */
package rating

import analytics.ErrorHandler
import android.app.Application
import analytics.events2.AppRatingPromptRequestedEvent
import app.booking.domain.Booking2
import app.booking.state.BookingState
import app.callback2.TypedResultHandler
import app.currentbooking.CurrentBookingLookup
import app.rating.RatingPromptStore
import app.rating2.CreateBookingRatingUseCaseImpl
import app.result.Result
import app.ui.common.trackAsync
import error.AppError
import ratinganalytics.RatingScreenViewedEvent
import ratinganalytics.RatingSubmitFailedEvent
import ratinganalytics.RatingSubmitSucceededEvent
import ratinganalytics.RatingSubmitTappedEvent
import ratingfeedback.FetchRatingFeedbacksUseCase
import app.pairing.PairingCodeValidator

internal class ElnoViaRatingViewModel(
    application: Application,
    bookingRepository: CreateBookingRatingUseCaseImpl,
    pairingCodeValidator: PairingCodeValidator,
    preferenceStore: RatingPromptStore,
    bookingSaver: TypedResultHandler<Booking2>,
    fetchRatingFeedbackUseCase: FetchRatingFeedbacksUseCase,
    onDismiss: suspend () -> Unit,
    onSubmitted: suspend () -> Unit,
    onStoreRequested: suspend () -> Unit,
    private val bookingFetcher: CurrentBookingLookup,
    private val navigator: ErrorHandler,
) : RatingViewModel(
    application,
    bookingRepository,
    pairingCodeValidator,
    preferenceStore,
    fetchRatingFeedbackUseCase,
    bookingSaver,
    onDismiss,
    onSubmitted,
    onStoreRequested,
) {
    override suspend fun fetchBooking(): Result<Booking2> {
        // Only Placed yields the booking. NotPlaced and NotFound become an Error, which makes the
        // base onStart call onDismiss and skip loading feedback.
        return when (val result = bookingFetcher.lookup(false)) {
            is BookingState.Placed -> Result.Success(result.domainBooking)
            is BookingState.NotPlaced,
            is BookingState.NotFound,
                -> Result.Error(AppError("Unable to fetch booking."))
        }
    }

    override fun showLoading() {
        // The base submitRating calls this before sending, so every submit tap is recorded, even
        // when no rating is sent.
        trackAsync(navigator, RatingSubmitTappedEvent)
    }

    override fun showError() {
        // The base onResume calls this hook, so each resume records a screen view.
        trackAsync(navigator, RatingScreenViewedEvent)
    }

    override fun showLoadError() {
        // The base requestStoreRating calls this first, so each dismissal that checks the store
        // prompt records a prompt request.
        trackAsync(navigator, AppRatingPromptRequestedEvent)
    }

    override fun showSubmitError() {
        trackAsync(navigator, RatingSubmitFailedEvent)
    }

    override fun showSubmitSuccess() {
        trackAsync(navigator, RatingSubmitSucceededEvent)
    }
}
