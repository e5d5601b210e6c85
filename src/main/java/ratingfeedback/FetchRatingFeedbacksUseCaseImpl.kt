/*
 * Fetches the rating feedbacks for a booking's fleet through the network data source, in the
 * language of the default locale.
 */
package ratingfeedback

import app.booking.domain.DomainBooking
import app.booking.domain.RatingFeedback2
import app.ratings.data.RatingsNetworkDataSource
import app.result.Result
import error.AppError
import java.util.Locale

class FetchRatingFeedbacksUseCaseImpl(
    private val repository: RatingsNetworkDataSource
) : FetchRatingFeedbacksUseCase {

    override suspend fun fetchRatingFeedbacks(booking: DomainBooking): Result<List<RatingFeedback2>> {
        // If the offer or its fleet id is null, no request is made and an error result is
        // returned.
        return booking.offer?.fleetId?.let { fleetId ->
            repository.fetchRatingFeedbacks(fleetId, Locale.getDefault().language)
        }
            ?: Result.ErrorResult(AppError("Fleet id must not be null"))
    }
}
