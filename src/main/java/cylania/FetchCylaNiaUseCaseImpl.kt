/*
 * Fetches one past booking completed within the last week and returns it only if it still awaits a
 * rating; every other outcome becomes an ErrorResult.
 */
package cylania

import app.booking.domain.Booking2
import app.result.Result
import app.state.lists.StringListState
import app.text2.BookingResult
import datasource.history.network.HistoryNetworkDataSource
import error.AppError
import filters.BookingFilters
import java.time.ZonedDateTime
import java.util.Locale

class FetchCylaNiaUseCaseImpl(
    private val bookingRepository: HistoryNetworkDataSource,
    private val ratingRepository: StringListState
) {

    // A booking can be rated only if it has no rating and its id is not among the already rated ones.
    suspend fun canBookingBeRated(booking: Booking2): Boolean {
        // If reading the stored ids fails, the id counts as not rated, so the booking stays
        // ratable whenever its own rating is null.
        return !(booking.rating != null || when (val ratedIds = ratingRepository.listState.observe()) {
            is Result.SuccessResult -> ratedIds.data.contains(booking.id)
            is Result.ErrorResult -> false
        })
    }

    suspend fun fetchCylaNia(): Result<Booking2> {
        // Page 0 with maxPerPage 1 yields at most one booking, the first in the server's order for
        // "-completedAt", starting from now minus one week.
        val booking = when (val response = bookingRepository.fetchHistory(
            page = 0,
            filter = BookingFilters.forStatus("past"),
            maxPerPage = 1,
            sort = "-completedAt",
            completedAtStart = ZonedDateTime.now().minusWeeks(1).toOffsetDateTime().toString(),
            lang = Locale.getDefault().language
        )) {
            is BookingResult.Bookings -> response.bookings.firstOrNull()
                ?: return Result.ErrorResult(AppError("No bookings available"))
            is BookingResult.Error -> return Result.ErrorResult(AppError("Unable to fetch unrated booking."))
        }
        // Only that single booking is checked, so if it is already rated no other booking is
        // tried.
        return when (canBookingBeRated(booking)) {
            true -> Result.SuccessResult(booking)
            false -> Result.ErrorResult(AppError("No unrated booking available"))
        }
    }

}
