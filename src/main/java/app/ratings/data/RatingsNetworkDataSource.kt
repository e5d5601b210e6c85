/*
 * Calls RatingsApi through ApiClient.execute and turns each NetworkResult into an app-level
 * result. Creating a rating gives Outcome.Empty or Outcome.Failure, and fetching feedbacks gives a
 * list of RatingFeedback2. A NetworkResult.Error is converted with toAppError, and any other
 * non-success result becomes a fixed AppError.
 */
package app.ratings.data

import error.AppError
import app.booking.domain.RatingFeedback2
import app.core.ApiClient
import app.core.NetworkResult
import app.result.Outcome
import app.result.Result

import com.belronex.core.data.model.ratings.CreateRatingRequestBody

import app.network.toAppError

class RatingsNetworkDataSource(
    private val api: ApiClient<RatingsApi>
) {
    /**
     * The endpoint returns Void, so success carries no payload and maps to Outcome.Empty.
     */
    suspend fun createBookingRating(bookingId: String, requestBody: CreateRatingRequestBody): Outcome {
        return when (val result = api.execute {
            api.service.postBookingRating(
                bookingId = bookingId,
                requestBody = requestBody
            )
        }) {
            is NetworkResult.Success -> Outcome.Empty
            is NetworkResult.Error -> Outcome.Failure(toAppError(result.error))
            else -> Outcome.Failure(AppError("network error - unable to create booking rating"))
        }
    }

    /**
     * The language and fleetId arguments pass straight through as query parameters. A null body
     * yields an empty list rather than an error.
     */
    suspend fun fetchRatingFeedbacks(fleetId: String, language: String): Result<List<RatingFeedback2>> {
        return when (val result = api.execute {
            api.service.getRatingFeedbacks(
                language = language,
                fleetId = fleetId
            )
        }) {
            is NetworkResult.Success -> {
                // Feedbacks without both text and value are skipped
                val feedbacks = result.data?.mapNotNull { ratingFeedback ->
                    ratingFeedback.value?.let { rating ->
                        ratingFeedback.text?.let { text ->
                            RatingFeedback2(
                                text = text,
                                id = rating
                            )
                        }
                    }
                } ?: emptyList()
                // In each kept feedback, value becomes the id and text stays the text. A feedback
                // with a null value or a null text is dropped, so the result can be shorter than
                // the response.
                Result.SuccessResult(feedbacks)
            }

            is NetworkResult.Error -> Result.ErrorResult(toAppError(result.error))
            else -> Result.ErrorResult(AppError("network error - unable to create booking rating"))
        }
    }
}
