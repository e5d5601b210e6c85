package ratingfeedback

import app.booking.domain.DomainBooking
import app.booking.domain.RatingFeedback2
import app.result.Result

/** The rating feedback options a booking's fleet offers; the rating view models read it. */
interface FetchRatingFeedbacksUseCase {
    suspend fun fetchRatingFeedbacks(booking: DomainBooking): Result<List<RatingFeedback2>>
}
