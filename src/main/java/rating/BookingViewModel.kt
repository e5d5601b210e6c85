/*
 * Specializes RatingViewModel for rating a single booking. fetchBooking loads the booking's
 * history details, keyed by bookingId. Each display hook here only tracks an analytics event
 * through trackEvent with the ErrorHandler and changes no state itself. The other collaborators
 * are passed straight to the superclass.
 */
package rating

import android.app.Application
import analytics.events.RatingErrorShownEvent
import analytics.events.RatingLoadingShownEvent
import analytics.events.RatingSubmitErrorEvent
import analytics.events.RatingSubmitSuccessEvent
import analytics.events2.AppRatingPromptRequestedEvent
import app.ui.common.trackEvent
import app.callback2.TypedResultHandler
import app.pairing.PairingCodeValidator
import app.rating.RatingPromptStore
import app.rating2.CreateBookingRatingUseCaseImpl
import app.result.Result
import error.AppError
import analytics.ErrorHandler
import app.booking.domain.Booking2
import history.details.FetchHistoryDetailsUseCaseImpl
import ratingfeedback.FetchRatingFeedbacksUseCase

/**
 * Arguments are forwarded in the superclass's order, which puts fetchRatingFeedbacksUseCase before
 * typedResultHandler, unlike this constructor.
 */
internal class BookingViewModel(
    application: Application,
    createBookingRatingUseCase: CreateBookingRatingUseCaseImpl,
    pairingCodeValidator: PairingCodeValidator,
    ratingPromptStore: RatingPromptStore,
    typedResultHandler: TypedResultHandler<Booking2>,
    fetchRatingFeedbacksUseCase: FetchRatingFeedbacksUseCase,
    noArgActionI: suspend () -> Unit,
    noArgActionJ: suspend () -> Unit,
    bookingStepAdapter: suspend () -> Unit,
    val bookingRepository2: FetchHistoryDetailsUseCaseImpl,
    val eventBus: ErrorHandler
) : RatingViewModel(
    application,
    createBookingRatingUseCase,
    pairingCodeValidator,
    ratingPromptStore,
    fetchRatingFeedbacksUseCase,
    typedResultHandler,
    noArgActionI,
    noArgActionJ,
    bookingStepAdapter
) {
    /**
     * Must be set before fetchBooking runs. While it is null, fetchBooking returns an ErrorResult
     * without calling the repository.
     */
    var bookingId: String? = null


    /**
     * For example, with bookingId "b1" the result is whatever fetchBookingHistoryDetails("b1")
     * returns. With null, the result is ErrorResult(AppError("Missing booking id")).
     */
    override suspend fun fetchBooking(): Result<Booking2> {
        return bookingId?.let { bookingRepository2.fetchBookingHistoryDetails(it) }
            ?: Result.ErrorResult(AppError("Missing booking id"))
    }

    override fun showLoading() {
        trackEvent(eventBus, RatingLoadingShownEvent.event)
    }


    override fun showError() {
        trackEvent(eventBus, RatingErrorShownEvent.event)
    }

    /**
     * Tracks AppRatingPromptRequestedEvent, so this hook reports the same event type that the
     * prompt request uses.
     */
    override fun showLoadError() {
        trackEvent(eventBus, AppRatingPromptRequestedEvent.event)
    }


    override fun showSubmitError() {
        trackEvent(eventBus, RatingSubmitErrorEvent.event)
    }

    override fun showSubmitSuccess() {
        trackEvent(eventBus, RatingSubmitSuccessEvent.event)
    }

}
