/*
 * Sends a booking rating to the network source. When the network source succeeds, it appends the
 * booking id to the stored list of rated booking ids and returns whatever that store's submit
 * gives back. A network error is returned unchanged.
 */
package app.rating2

import app.domain.common.DataSource
import app.ratings.data.RatingsNetworkDataSource
import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.ratings.CreateRatingRequestBody

class CreateBookingRatingUseCaseImpl(private val bookingRepository: RatingsNetworkDataSource, private val currentRatedBookingIdsRepository: DataSource<List<String>>) {
    suspend fun createRating(bookingId: String, rating: Float, comment: String?, tags: ArrayList<String>, source: String?): Outcome {
        // Example: "  great " is sent as "great", while a blank or null comment is sent as null.
        val trimmedComment = comment?.trim()?.takeIf { it.isNotEmpty() }
        return when (val result = bookingRepository.createBookingRating(bookingId, CreateRatingRequestBody(rating, trimmedComment, tags, source))) {
            is Outcome.Empty -> {
                // A failed read counts as an empty list, so submit then saves a list holding only
                // this booking id.
                val currentRatedBookingIdsSize = when (val idsResult = currentRatedBookingIdsRepository.observe()) {
                    is Result.Success -> idsResult.data
                    is Result.Error -> emptyList()
                }
                val currentRatedBookingIdsCopy = currentRatedBookingIdsSize.toMutableList()
                currentRatedBookingIdsCopy.add(bookingId)
                currentRatedBookingIdsRepository.submit(currentRatedBookingIdsCopy)
            }
            is Outcome.Error -> return result
        }
    }
}
